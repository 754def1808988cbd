/*
 * Receives the whole sessions list from a Realtime Database value listener. Each snapshot, with
 * the producer channel, goes to a coroutine launched on a dispatcher limited to one task. A
 * cancelled listener closes the channel with the database error.
 */
package app.teltevan.core.database;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import kotlinsupport.KotlinSupport;
import kotlinx.coroutines.h0_2;
import logging.Logger;
import util.ToastUtils;

public final class SessionsListener implements ValueEventListener {

    /** One snapshot at a time, in the order they came, so an older one is never sent after a newer one. */
    private static final kotlinx.coroutines.CoroutineDispatcher inOrder = h0_2.a.limitedParallelism(1, null);

    public final kotlinx.coroutines.channels.ProducerScope channel;

    public SessionsListener(kotlinx.coroutines.channels.ProducerScope channelIn) {
        this.channel = channelIn;
    }

    @Override
    public final void onCancelled(DatabaseError error) {
        KotlinSupport.checkNotNullParameter(error, "error");
        Throwable err = error.toException();
        Logger.tree.error(err);
        this.channel.close(err);
    }

    @Override
    public final void onDataChange(DataSnapshot dataSnapshot) {
        KotlinSupport.checkNotNullParameter(dataSnapshot, "dataSnapshot");
        // getChildrenCount counts only the snapshot's direct children, so three session nodes log
        // as 3.
        Logger.tree.info("Loaded " + dataSnapshot.getChildrenCount() + " sessions");
        SessionsDataSource$getSessionStream$1$sessionsListener$1$onDataChange$1 function2 = new SessionsDataSource$getSessionStream$1$sessionsListener$1$onDataChange$1(dataSnapshot, channel, null);
        // The callback returns right after launching; the snapshot is handled later in the
        // coroutine.
        KotlinSupport.launch(ToastUtils.scope(inOrder), null, null, function2, 3);
    }
}
