/*
 * Adapts a Firebase Realtime Database value listener to two Kotlin function callbacks, so callers
 * can pass lambdas. Each delivered snapshot goes to the data callback, and each cancellation goes
 * to the error callback.
 */
package app.teltevan.core.utils.extensions;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DataSnapshotListener implements ValueEventListener {
    public final Function1 onDataCallback;

    public final Function1 onErrorCallback;

    public DataSnapshotListener(Function1 onDataCallback, Function1 onErrorCallback) {
        this.onDataCallback = onDataCallback;
        this.onErrorCallback = onErrorCallback;
    }

    @Override
    public final void onDataChange(DataSnapshot data) {
        // The Kotlin null check throws before the callback runs if null is passed in.
        Intrinsics.checkNotNullParameter(data, "data");
        this.onDataCallback.invoke(data);
    }

    @Override
    public final void onCancelled(DatabaseError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        this.onErrorCallback.invoke(error);
    }
}
