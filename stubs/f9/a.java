// Plain stand-in for Google Mobile Ads' InterstitialAd under its R8 name (f9.a): a loaded interstitial.
// The stand-in loader never loads one.
package f9;

import android.app.Activity;

public abstract class a {
    public abstract void setFullScreenContentCallback(u8.i_2 callback);

    public abstract void show(Activity activity);
}
