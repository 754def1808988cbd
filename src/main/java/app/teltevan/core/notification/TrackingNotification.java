/*
 * Maintains a single ongoing notification for tracking that switches between a plain tracking look
 * and an SOS look. Callers set the public text fields and call refreshContent, which only rewrites
 * the builder. updateEmergencyAccessVisibility rebuilds the actions, title, icon and extra text
 * from the session's sharing settings, then refreshes the builder and posts the notification.
 * getInstance hands out the one shared object.
 */
package app.teltevan.core.notification;

import android.app.Notification;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import app.nedze.R;
import app.teltevan.core.model.Session;
import app.teltevan.core.model.Sharing;


import java.util.List;

import java.util.ArrayList;

import com.google.i18n.phonenumbers.b_2;

import rg.d_2;

import xh.Logger;

public final class TrackingNotification extends BaseNotification {

  public String contentText;

  /**
   * Line naming who the session is shared with, starting with a newline; null when sharing is off,
   * and then refreshContent shows contentText alone.
   */
  public String extraText;

  public TrackingNotification(Context context, boolean addSosAction) {
    // Only the application context reaches the base class, so the long-lived singleton holds no
    // reference to the caller's context.
    super(context.getApplicationContext(), Type.TRACKING, addSosAction);

    builder.setContentTitle(context.getString(R.string.notification_tracking));
    builder.setSmallIcon(R.drawable.ic_notification_app);
    addStopAction(builder, null, null);

    // Ongoing means the user cannot swipe the notification away.
    builder.setOngoing(true);
  }

  /**
   * Posts nothing itself; the new text shows only once the built notification is passed to notify,
   * as updateEmergencyAccessVisibility does. A null contentText counts as empty.
   */
  public void refreshContent() {
    String text = contentText != null ? contentText : "";
    if (extraText != null) {
      text = b_2.A(text, "\n", extraText);
    }
    builder.setContentText(text);

    // Big-text style lets the multi-line text expand instead of being cut to one line.
    NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
    bigTextStyle.bigText(text);
    builder.setStyle(bigTextStyle);
  }

  public void updateEmergencyAccessVisibility(@NonNull Session session, boolean addSosAction) {
    d_2.i(session, "session");

    Logger.INSTANCE.info(
        "updateEmergencyAccessVisibility, visible: "
            + addSosAction
            + ", sessions: "
            + session.getId());

    Sharing sharing = session.getSettings().getSharing();

    NotificationCompat.Builder bld = builder;
    // Clearing first keeps repeated calls from stacking duplicate buttons. The stop action is
    // added back each time, labelled with the deactivate-SOS string only while sharing is on.
    bld.mActions.clear();
    addStopAction(
        bld,
        null,
        sharing.isShared() ? context.getString(R.string.main_screen_deactivate_sos) : null);
    if (addSosAction) {
      addSosAction(bld, "ACTION_SOS");
    }

    if (sharing.isShared()) {
      List<String> emails = sharing.getEmails();
      List<String> shared = new ArrayList<>(emails == null ? List.of() : emails);
      shared.addAll(sharing.getFormattedActivePhones());
      extraText =
          "\n"
              + (shared.isEmpty()
                  ? context.getString(R.string.screen_manage_data_shared_with_no_contacts)
                  : context.getString(R.string.screen_manage_data_shared_with)
                      + ' '
                      + String.join(", ", shared));
      bld.setContentTitle(context.getString(R.string.notification_sos));
      bld.setSmallIcon(R.drawable.ic_notification_sos);
      refreshContent();
    } else {
      extraText = null;
      bld.setContentTitle(context.getString(R.string.notification_tracking));
      bld.setSmallIcon(R.drawable.ic_notification_app);
      refreshContent();
    }

    // Posting under the same id replaces the notification already shown instead of adding another.
    notificationManager.notify(getNotificationId(), bld.build());
  }

  /** The one tracking notification, made on first use. */
  public static synchronized TrackingNotification getInstance(Context context, boolean addSosAction) {
    // Later calls return the same object and ignore their arguments, so only the first caller's
    // addSosAction reaches the constructor.
    if (instance == null) {
      instance = new TrackingNotification(context, addSosAction);
    }
    return instance;
  }

  public static volatile TrackingNotification instance;
}
