// Stands in for the R8-merged single-value listener the recovery tool named codec.ByteEncoder: the
// user-creation code reads the user's sessions once so the local tree syncs them (indexSessions);
// the read's result is not used.
package codec;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public final class ByteEncoder implements ValueEventListener {
    @Override
    public void onDataChange(DataSnapshot snapshot) {
        timber.log.Timber.d("sessions indexed: %d", snapshot.getChildrenCount());
    }

    @Override
    public void onCancelled(DatabaseError error) {
        timber.log.Timber.w(error.toException());
    }
}
