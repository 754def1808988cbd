/*
 * Ad logging helpers. Both depend on isLoggable, which needs level 2 enabled and a boolean flag
 * read from zzbee.
 */
package app.handlers;

import com.google.android.gms.internal.ads.zzbee;
import com.google.android.gms.internal.ads.zzcat;

import java.util.Iterator;

public abstract class AdLogger extends zzcat {

    public static void logLargeMessage(String str) {
        // Null messages and those of 4000 characters or fewer are skipped; longer ones are turned
        // into an iterable of strings by zza.zzd.
        if (isLoggable() && str != null && str.length() > 4000) {
            Iterator<String> it = ((Iterable<String>) zza.zzd(str)).iterator();
            while (it.hasNext()) {
                String next = it.next();
            }
        }
    }

    public static boolean isLoggable() {
        return zzm(2) && ((Boolean) zzbee.zza.zze()).booleanValue();
    }
}
