// Plain stand-in for Google Mobile Ads' AdLoader.Builder under its R8 name (u8.d_2): keeps the ad unit, the
// native-ad listener (b.zzk), the ad listener (b()) and the options (c()); a() builds the loader.
package u8;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbsk;

public final class d_2 {
    public final Context context;
    public final String adUnitId;
    public final Registrar b = new Registrar();
    b_2 adListener;

    public d_2(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public d_2 b(b_2 adListener) {
        this.adListener = adListener;
        return this;
    }

    public d_2 c(j9.g_2 options) {
        return this;
    }

    public e_2 a() {
        return new e_2(this);
    }

    /** The builder's listener registrar: zzk registers the native-ad listener. */
    public static final class Registrar {
        zzbsk nativeAdListener;

        public void zzk(zzbsk listener) throws RemoteException {
            this.nativeAdListener = listener;
        }
    }
}
