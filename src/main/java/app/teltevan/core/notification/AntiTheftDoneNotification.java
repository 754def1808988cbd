/*
 * Tap-to-dismiss notification reporting that anti-theft protection ran. The constructor fixes the
 * title, the icon and dismissal on tap; show then sets the message and posts it.
 */
package app.teltevan.core.notification;

import android.content.Context;

import app.nedze.R;

import compat.BigTextStyle;

public final class AntiTheftDoneNotification extends BaseNotification {

    public AntiTheftDoneNotification(Context context) {
        super(
                context.getApplicationContext(),
                Type.ANTI_THEFT_DONE,
                false
        );

        builder.setContentTitle(context.getString(R.string.main_screen_anti_theft_protection));
        builder.setSmallIcon(R.drawable.ic_notification_local_police);
        // auto-cancel on tap, not ongoing
        builder.setAutoCancel(true);
        builder.setOngoing(false);
    }

    /** Posts the notification with the given message (what triggered protection and what it did). */
    public void show(String message) {
        builder.setContentText(message);
        // The message is set both as content text and as big text, so a long message can be read
        // in full when the notification is expanded.
        BigTextStyle style = new BigTextStyle();
        style.bigText(message);
        builder.setStyle(style);
        // Every show call posts under getNotificationId(), so repeated calls reuse the same id.
        notificationManager.notify(getNotificationId(), builder.build());
    }
}
