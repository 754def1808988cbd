/*
 * After a device boot, starts the tracking service, the custom start service and the sync worker,
 * in that order. Any other action, or a null intent, is only logged.
 */
package app.teltevan.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import app.teltevan.core.service.CustomStartService;
import app.teltevan.core.service.TrackingService;
import app.teltevan.core.service.modules.SyncWorker;

import com.google.i18n.phonenumbers.b_2;

import rg.d_2;

import xh.Logger;

public final class BootReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, @Nullable Intent intent) {
    d_2.i(context, "context");
    String str = intent != null ? intent.getAction() : null;
    Logger.INSTANCE.info(b_2.k("BootReceiver, action: ", str));

    String action = intent != null ? intent.getAction() : null;
    // Either boot action triggers the same three starts; the action is compared as a string, so a
    // null action matches neither.
    if (d_2.c("android.intent.action.BOOT_COMPLETED", action)
        || d_2.c("android.intent.action.QUICKBOOT_POWERON", action)) {

      TrackingService.serviceHelper.start(context);

      CustomStartService.Companion.start(context);

      SyncWorker.Companion.start(context);
    }
  }
}
