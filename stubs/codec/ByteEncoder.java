package codec;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import timber.log.Timber;

/**
 * Stands in for the listener the recovery tool named codec.ByteEncoder where the app indexes a new
 * user's sessions (a one-time read of the sessions query, see OnDataChangeCreateUser.kt): it logs
 * how many sessions the read found, or the error that cancelled it.
 */
public final class ByteEncoder implements ValueEventListener {
    @Override
    public void onDataChange(DataSnapshot snapshot) {
        Timber.d("indexSessions: %d sessions", snapshot.getChildrenCount());
    }

    @Override
    public void onCancelled(DatabaseError error) {
        Timber.w("indexSessions cancelled: %s", error.getMessage());
    }
}
