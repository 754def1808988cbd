/*
 * Ad callback that, for a non-null error, passes the error's b field and the stored context to
 * r_2.m with both flags true; a null error is ignored.
 */
package app.handlers;

import android.content.Context;

import androidx.camera.video.r_2;

import com.google.android.gms.ads.internal.client.zze;

import adcallbacks.AdCallbackStub;

public final class ErrorCallback extends  AdCallbackStub {
    public final r_2 videoHelper;
    public final Context context;

    public ErrorCallback(r_2 videoHelper, Context context) {
        this.videoHelper = videoHelper;
        this.context = context;
    }

    @Override
    public final void zze(zze error) {
        if (error == null) {
            return;
        }
        r_2.m(error.b, context, true, true);
    }
}
