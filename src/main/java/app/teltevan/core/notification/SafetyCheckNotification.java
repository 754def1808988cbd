package app.teltevan.core.notification;

import android.content.Context;

import app.nedze.R;

public final class SafetyCheckNotification extends BaseNotification {

    /**
     * Only the title and icon are set, so the text and flags stay at the base defaults.
     */
    public SafetyCheckNotification(Context context) {
        super(
                context.getApplicationContext(),
                Type.SAFETY_CHECK,
                false
        );

        builder.setContentTitle(context.getString(R.string.notification_safety_check_is_on));
        builder.notification.icon = R.drawable.ic_notification_safety_check;
    }
}
