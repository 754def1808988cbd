/*
 * Runs one of several unrelated jobs when called, chosen by the integer type fixed at
 * construction, with target holding the object that job works on. Type 0 probes the billing
 * service for the highest API levels it supports for subscriptions and in-app products, stores
 * them as flags and a connection state on the listener's billing client, logs the outcome and
 * delivers ok or error to the listener. Type 1 trims and, when needed, rebuilds a DiskCache under
 * its lock. Type 3 parses a Uri through AdUtils, and any other type builds a zzaro from an
 * AdRequestInfo.
 */
package app.billing;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.zzarn;
import com.google.android.gms.internal.ads.zzaro;
import com.google.android.gms.internal.play_billing.zzb;

import ads.AdRequestInfo;
import ads.AdsRuntime;
import app.handlers.AdUtils;
import app.handlers.SafeMessageHandler;
import billinglog.BillingEvents;
import cache.DiskCache;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class PhotoSettingsCompanion implements Callable {
    public final int type;
    public final Object target;

    /**
     * The runtime class of target must match type: SuccessListener for 0, DiskCache for 1, Uri for
     * 3 and AdRequestInfo otherwise, or call throws ClassCastException.
     */
    public PhotoSettingsCompanion(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Holds the cache's own monitor through the trim and the rebuild, so other code synchronized
     * on the cache never runs between the two steps.
     */
    private void resetState() throws IOException {
        synchronized (((DiskCache)this.target)) {
            Object cache;
            Object lockedCache = cache = this.target;
            // When the writer is null, nothing is trimmed or rebuilt.
            if (((DiskCache)cache).writer != null) {
                ((DiskCache)lockedCache).trimToSize();
                // After a rebuild the operation count starts over at 0.
                if (((DiskCache)this.target).needsRebuild()) {
                    ((DiskCache)this.target).rebuild();
                    ((DiskCache)this.target).operationCount = 0;
                }
            }
        }
    }

    @Override
    public final Object call() throws IOException {
        switch (this.type) {
            case 0:
                SuccessListener listener = (SuccessListener)this.target;
                // The finished flag is read under the listener's lock, so a finished listener gets
                // no probe and no result. The lock is released before the service calls.
                synchronized (listener.lock) {
                    if (listener.finished) {
                        return null;
                    }
                }
                Bundle bundle;
                if (!TextUtils.isEmpty(null)) {
                    bundle = new Bundle();
                    bundle.putString("accountName", null);
                } else {
                    bundle = null;
                }
                // status starts nonzero, so if getPackageName throws before any probe, the error
                // path is taken.
                int status = 3;
                int result;
                l1: {
                    Exception e;
                    l2: {
                        int max;
                        String packageName;
                        try {
                            packageName = listener.billingClient.context.getPackageName();
                            status = 3;
                            max = 20;
                        } catch (Exception exception) {
                            e = exception;
                            break l2;
                        }
                        try {
                            // Probe from the newest API version down for subscription support.
                            while (true) {
                                // Tries levels from 20 down to 3 and stops at the first that
                                // returns 0. For example, if only 17 and below succeed, 20, 19 and
                                // 18 fail and max ends at 17.
                                if (max >= 3) {
                                    if (bundle == null) {
                                        status = listener.billingClient.service.zzq(max, packageName, "subs");
                                    } else {
                                        status = listener.billingClient.service.zzc(max, packageName, "subs", bundle);
                                    }
                                    if (status == 0) {
                                        zzb.zzi("BillingClient", "highestLevelSupportedForSubs: " + max);
                                        break;
                                    }
                                    --max;
                                    continue;
                                }
                                // No level answered 0, so max becomes 0, below the threshold of 3
                                // checked next.
                                max = 0;
                                break;
                            }
                            BillingClientImpl billingClient = listener.billingClient;
                            boolean enabled = true;
                            billingClient.subscriptionsSupported = max >= 3;
                            // result is 9 without subscription support and 1 otherwise. It is used
                            // only in the failure log.
                            if (max < 3) {
                                zzb.zzi("BillingClient", "In-app billing API does not support subscription on this device.");
                                result = 9;
                            } else {
                                result = 1;
                            }
                            // The same downward probe runs for in-app products. If no level
                            // answers 0, highestInAppLevel keeps its earlier value and status
                            // holds the last nonzero answer.
                            for (int j = 20; j >= 3; --j) {
                                if (bundle == null) {
                                    status = listener.billingClient.service.zzq(j, packageName, "inapp");
                                } else {
                                    status = listener.billingClient.service.zzc(j, packageName, "inapp", bundle);
                                }
                                if (status == 0) {
                                    listener.billingClient.highestInAppLevel = j;
                                    zzb.zzi("BillingClient", "mHighestLevelSupportedForInApp: " + j);
                                    break;
                                }
                            }
                            BillingClientImpl billingClient2 = listener.billingClient;
                            // Each flag is true when k reaches that version. With k = 17, the 20
                            // and 19 flags are false and the 17, 16, 15, 14, 9 and 6 flags are
                            // true.
                            int k = billingClient2.highestInAppLevel;
                            billingClient2.supportsApiVersion20 = k >= 20;
                            billingClient2.supportsApiVersion19 = k >= 19;
                            billingClient2.supportsApiVersion17 = k >= 17;
                            billingClient2.supportsApiVersion16 = k >= 16;
                            billingClient2.supportsApiVersion15 = k >= 15;
                            billingClient2.supportsApiVersion14 = k >= 14;
                            billingClient2.supportsApiVersion9 = k >= 9;
                            billingClient2.supportsApiVersion6 = k < 6 ? false : enabled;
                            if (k < 3) {
                                zzb.zzj("BillingClient", "In-app billing API version 3 is not supported on this device.");
                                result = 36;
                            }
                            // The connection state follows only the last in-app probe's status: 2
                            // on success, otherwise 0 with the service reference cleared.
                            if (status == 0) {
                                listener.billingClient.connectionState = 2;
                            } else {
                                listener.billingClient.connectionState = 0;
                                listener.billingClient.service = null;
                            }
                            break l1;
                        } catch (Exception exception) {
                            e = exception;
                        }
                    }
                    // Both catch blocks lead here: a failed package-name read or any exception
                    // while probing resets the connection and sets result to 42.
                    zzb.zzk("BillingClient", "Exception while checking if billing is supported; try to reconnect", e);
                    listener.billingClient.connectionState = 0;
                    listener.billingClient.service = null;
                    result = 42;
                }
                // Both outcomes log an event tagged 6 before the listener receives ok or error.
                if (status == 0) {
                    listener.billingClient.logger.logSuccess(BillingEvents.success(6));
                    listener.deliverResult(BillingResponses.ok);
                } else {
                    listener.billingClient.logger.logFailure(BillingEvents.failure(result, 6, BillingResponses.error));
                    listener.deliverResult(BillingResponses.error);
                }
                return null;
            case 1:
                this.resetState();
                return null;
            case 3:
                SafeMessageHandler handler = AdUtils.handler;
                AdUtils utils = AdsRuntime.instance.utils;
                return AdUtils.parseUri((Uri)this.target);
        }
        // Every type other than 0, 1 and 3, including 2, ends here. It wraps what zzarn.zzt
        // returns for the request's adInfo.zza and context in a new zzaro.
        AdRequestInfo instruction = (AdRequestInfo)this.target;
        zzarn builder = zzarn.zzt(instruction.adInfo.zza, instruction.context, false);
        return new zzaro(builder);
    }
}
