package app.teltevan.core.notification;

import android.app.Notification;
import android.content.Context;
import android.text.format.DateUtils;

import app.nedze.R;
import app.teltevan.core.model.RemoteStart;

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
        builder.setSmallIcon(R.drawable.ic_notification_safety_check);
    }

    public Notification build() {
        return builder.build();
    }

    /**
     * Shows the check-in time (and, for a remote start, that the check is remote) and a Stop action
     * that hands the remote start on, then updates the shown notification.
     */
    public void setCheckInTime(Long checkInTime, RemoteStart remoteStart) {
        if (remoteStart != null) {
            builder.setContentTitle(context.getString(R.string.main_screen_remote_safety_check));
        }
        if (checkInTime != null) {
            builder.setContentText(context.getString(R.string.main_screen_safety_check_check_at,
                    DateUtils.formatDateTime(context, checkInTime, DateUtils.FORMAT_SHOW_TIME)));
        }
        builder.mActions.clear();
        addStopAction(builder, remoteStart, null);
        notificationManager.notify(getNotificationId(), builder.build());
    }
}
