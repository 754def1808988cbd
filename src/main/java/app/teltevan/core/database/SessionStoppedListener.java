/*
 * Feeds a session's stop time from a Realtime Database value listener into a producer channel.
 * Each change is logged and passed on, and the channel is closed on cancellation or as soon as a
 * non-null time arrives.
 */
package app.teltevan.core.database;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import kotlinsupport.KotlinSupport;
import logging.LogTree;
import logging.Logger;

public final class SessionStoppedListener implements ValueEventListener {

    public final kotlinx.coroutines.channels.ProducerScope channel;

    public SessionStoppedListener(kotlinx.coroutines.channels.ProducerScope channelIn) {
        this.channel = channelIn;
    }

    @Override
    public final void onCancelled(DatabaseError error) {
        KotlinSupport.checkNotNullParameter(error, "error");
        // A cancelled listener closes the channel with the database error as its cause.
        Throwable err = error.toException();
        Logger.tree.error(err);
        this.channel.close(err);
    }

    @Override
    public final void onDataChange(DataSnapshot dataSnapshot) {
        KotlinSupport.checkNotNullParameter(dataSnapshot, "dataSnapshot");
        // getValue gives null when nothing is stored there; a null is still passed on but leaves
        // the channel open for a later time.
        Long value = (Long) dataSnapshot.getValue(Long.TYPE);
        LogTree logTree = Logger.tree;
        logTree.info("get sessionStopped: " + value);
        Object sendResult = kotlinx.coroutines.channels.l_2.z(channel, value);
        // When l_2.z returns an i_2, the Throwable from j_2.a is logged and the value is not sent
        // again.
        if (sendResult instanceof kotlinx.coroutines.channels.i_2) {
            Throwable failure = kotlinx.coroutines.channels.j_2.a(sendResult);
            logTree.error(failure);
        }
        // Once the stop time is known the stream is complete.
        if (value != null) {
            channel.close(null);
        }
    }
}
