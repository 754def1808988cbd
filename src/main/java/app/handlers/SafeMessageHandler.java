/*
 * Message handler whose handleMessage reports any Exception to the ad reporter and carries on,
 * while zza rethrows its Throwable after an optional flag read.
 */
package app.handlers;

import android.os.Message;

import com.google.android.gms.internal.ads.zzbek;
import com.google.android.gms.internal.ads.zzfps;

import ads.AdServices;

public final class SafeMessageHandler extends zzfps {
    @Override
    public final void handleMessage(Message msg) {
        try {
            super.handleMessage(msg);
        } catch (Exception e) {
            AdServices.instance.reporter.zzu(e, "AdMobHandler.handleMessage");
        }

    }

    @Override
    public final void zza(Message msg) {
        try {
            super.zza(msg);
        } catch (Throwable t) {
            AdUtils utils = AdServices.instance.utils;
            // The flag is read only when the reporter's zzc is non-null; an IllegalStateException
            // from that read is ignored, so the original throwable is still rethrown.
            if (AdServices.instance.reporter.zzc() != null) {
                try {
                    ((Boolean) zzbek.zzb.zze()).booleanValue();
                } catch (IllegalStateException ignored) {
                }
            }
            throw t;
        }
    }

}
