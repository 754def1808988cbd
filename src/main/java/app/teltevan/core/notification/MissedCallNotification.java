/*
 * Tap-to-dismiss notification with a missed-call title and the app icon, and no content text. It
 * takes the fake-call activity only for its context and never posts itself.
 */
package app.teltevan.core.notification;

import app.nedze.R;
import app.teltevan.ui.fake_call.FakeCallActivity;

public final class MissedCallNotification extends BaseNotification {

    public MissedCallNotification(FakeCallActivity context) {
        super(
                context.getApplicationContext(),
                Type.GENERAL,
                false
        );

        builder.setContentTitle(context.getString(R.string.screen_fake_call_notification_missed_call));
        builder.setSmallIcon(R.drawable.ic_notification_app);
        // auto-cancel on tap, not ongoing
        builder.setAutoCancel(true);
        builder.setOngoing(false);
    }
}
