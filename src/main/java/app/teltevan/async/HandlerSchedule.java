/*
 * Binds a token to a dispatcher; schedule() posts TaskRunnable kind 0 to the dispatcher's handler,
 * which releases any acquired callback once and removes this entry.
 */
package app.teltevan.async;

import android.os.Handler;

public final class HandlerSchedule implements Schedulable {
    public final Dispatcher dispatcher;
    public final Token token;

    public Listener callback;
    public boolean done;

    public HandlerSchedule(Dispatcher dispatcher, Token token) {
        this.dispatcher = dispatcher;
        this.token = token;
    }

    @Override
    public final void schedule() {
        Handler handler = this.dispatcher.handler;
        handler.getClass();
        mediautil.MediaUtil.runOnHandler(handler, new TaskRunnable(this, 0));
    }
}
