/*
 * Logs the device-admin lifecycle callbacks. On failed password attempts it also sends a broadcast
 * with action ACTION_WRONG_PASSWORD and no extras. Both onPasswordFailed overloads do this, one
 * taking a UserHandle and one without.
 */
package app.teltevan.core.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.UserHandle;

import androidx.annotation.NonNull;

import com.google.i18n.phonenumbers.b_2;

import rg.d_2;

import xh.Logger;

public final class DeviceAdminReceiver extends android.app.admin.DeviceAdminReceiver {

  @Override
  public void onReceive(@NonNull Context context, @NonNull Intent intent) {

    d_2.i(context, "context");
    d_2.i(intent, "intent");

    // The base onReceive dispatches admin intents to onEnabled, onDisabled and onPasswordFailed,
    // so this call is what makes the other overrides here run.
    super.onReceive(context, intent);
    Logger.INSTANCE.info(b_2.k("onReceive, intent: ", intent.getAction()));
  }

  @Override
  public void onEnabled(@NonNull Context context, @NonNull Intent intent) {
    d_2.i(context, "context");
    d_2.i(intent, "intent");

    super.onEnabled(context, intent);
    Logger.INSTANCE.info(b_2.k("onEnabled, intent: ", intent.getAction()));
  }

  @Override
  public void onDisabled(@NonNull Context context, @NonNull Intent intent) {
    d_2.i(context, "context");
    d_2.i(intent, "intent");

    super.onDisabled(context, intent);
    Logger.INSTANCE.info(b_2.k("onDisabled, intent: ", intent.getAction()));
  }

  @Override
  public void onPasswordFailed(
      @NonNull Context context, @NonNull Intent intent, @NonNull UserHandle user) {
    d_2.i(context, "context");
    d_2.i(intent, "intent");
    d_2.i(user, "user");

    super.onPasswordFailed(context, intent, user);
    Logger.INSTANCE.info(b_2.k("onPasswordFailed, intent: ", intent.getAction()));

    // Sent after the base call and the log; the intent carries only the action, so listeners learn
    // that an attempt failed and nothing more.
    Intent broadcast = new Intent("ACTION_WRONG_PASSWORD");
    context.sendBroadcast(broadcast);
  }

  @Override
  public void onPasswordFailed(@NonNull Context context, @NonNull Intent intent) {
    d_2.i(context, "context");
    d_2.i(intent, "intent");

    super.onPasswordFailed(context, intent);
    Logger.INSTANCE.info(b_2.k("onPasswordFailed old, intent: ", intent.getAction()));

    Intent broadcast = new Intent("ACTION_WRONG_PASSWORD");
    context.sendBroadcast(broadcast);
  }
}
