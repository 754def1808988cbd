/*
 * Anti-theft notification with a Stop action. show builds its text through AntiTheftMessageBuilder
 * and posts it, while build returns the current notification without posting it.
 */
package app.teltevan.core.notification;

import android.app.Notification;
import android.content.Context;

import app.nedze.R;
import app.teltevan.core.model.AntiTheft;

import compat.BigTextStyle;

public final class AntiTheftNotification extends BaseNotification {
    /**
     * Read at each show call. Null makes the message list the enabled triggers; a value makes it
     * name that trigger instead, so set it before calling show.
     */
    public String triggeredBy;

    public AntiTheftNotification(Context context) {
        super(
                context.getApplicationContext(),
                Type.ANTI_THEFT,
                false
        );

        builder.setContentTitle(context.getString(R.string.main_screen_anti_theft_protection));
        addStopAction(
                builder,
                null,
                null
        );
        builder.setSmallIcon(R.drawable.ic_notification_local_police);
    }

    public void show(AntiTheft antiTheft) {
        String message =
                new AntiTheftMessageBuilder(context).buildMessage(antiTheft, triggeredBy);

        builder.setContentText(message);
        BigTextStyle style = new BigTextStyle();
        style.bigText(message);
        builder.setStyle(style);

        notificationManager.notify(getNotificationId(), builder.build());
    }

    /**
     * Reflects whatever text show last put on the shared builder. Before any show call, the
     * notification has only the title, the icon and the Stop action.
     */
    public Notification build() {
        return builder.build();
    }
}
