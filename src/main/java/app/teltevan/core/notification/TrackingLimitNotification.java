/*
 * Tap-to-dismiss notice that the tracking limit was reached. The message is set as both content
 * text and big text, and no title is set. The constructor never posts it, so the caller must.
 */
package app.teltevan.core.notification;

import app.nedze.R;
import app.teltevan.core.service.TrackingService;

import compat.BigTextStyle;

public final class TrackingLimitNotification extends BaseNotification {

    public TrackingLimitNotification(TrackingService service) {
        super(
                service.getApplicationContext(),
                Type.GENERAL,
                false
        );

        String message = service.getString(R.string.notification_tracking_limit_reached);

        builder.setContentText(message);
        BigTextStyle style = new BigTextStyle();
        style.bigText(message);
        builder.setStyle(style);
        builder.setSmallIcon(R.drawable.ic_notification_app);
        // auto-cancel on tap, not ongoing
        builder.setAutoCancel(true);
        builder.setOngoing(false);
    }
}
