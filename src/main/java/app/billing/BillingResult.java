/*
 * Holds the response code and debug message of one billing call, with a builder factory and a
 * readable string form.
 */
package app.billing;

import builders.BillingResultBuilder;

import com.google.android.gms.internal.play_billing.zzb;

public final class BillingResult {
    public int responseCode;
    public String debugMessage;

    public static BillingResultBuilder newBuilder() {
        return new BillingResultBuilder();
    }

    @Override
    public final String toString() {
        // The code goes through zzb.zzg before it is joined with the message.
        return android.support.v4.media.a.w("Response Code: ", zzb.zzg(this.responseCode), ", Debug Message: ", this.debugMessage);
    }
}
