package app.teltevan.core.notification;

import android.app.Notification;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.u0;

import app.nedze.R;
import app.teltevan.core.model.Session;
import app.teltevan.core.model.Sharing;

import h2.BigTextStyle;
import h2.NotificationBuilder;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.collections.u_2;

import com.google.i18n.phonenumbers.b_2;

import rg.d_2;

import xh.Logger;

public final class TrackingNotification extends BaseNotification {

  public String contentText;

  public String extraText;

  public TrackingNotification(Context context, boolean addSosAction) {
    super(context.getApplicationContext(), Type.TRACKING, addSosAction);

    builder.setContentTitle(context.getString(R.string.notification_tracking));
    builder.notification.icon = R.drawable.ic_notification_app;
    addStopAction(this, builder, null, null, 3);

    builder.ongoing = true;
  }

  public void refreshContent() {
    String text = contentText != null ? contentText : "";
    if (extraText != null) {
      text = b_2.A(text, "\n", extraText);
    }
    builder.setContentText(text);

    h2.BigTextStyle bigTextStyle = new h2.BigTextStyle();
    bigTextStyle.setBigText(text);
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

    NotificationBuilder bld = builder;
    bld.actions.clear();
    addStopAction(
        this,
        bld,
        null,
        sharing.isShared() ? context.getString(R.string.main_screen_deactivate_sos) : null,
        1);
    if (addSosAction) {
      addSosAction(bld, "ACTION_SOS");
    }

    if (sharing.isShared()) {
      List<String> emails = sharing.getEmails();
      List<String> shared =
          u_2.m0(emails == null ? EmptyList.INSTANCE : emails, sharing.getFormattedActivePhones());
      extraText =
          "\n"
              + (shared.isEmpty()
                  ? context.getString(R.string.screen_manage_data_shared_with_no_contacts)
                  : context.getString(R.string.screen_manage_data_shared_with)
                      + ' '
                      + u_2.g0(shared, null, null, null, null, 63));
      bld.setContentTitle(context.getString(R.string.notification_sos));
      bld.notification.icon = R.drawable.ic_notification_sos;
      refreshContent();
    }

    notificationManager.notify(getNotificationId(), bld.build());
  }

  public static final u0 throttle = new u0(20, 0);

  public static volatile TrackingNotification instance;
}
