package app.teltevan.core.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import androidx.camera.camera2.internal.o0_2;
import androidx.camera.camera2.internal.w1_2;
import androidx.camera.video.r_2;
import androidx.camera.video.u0;

import analytics.Analytics;
import app.nedze.R;
import app.teltevan.core.database.UserDataSource;
import app.teltevan.core.log.Warning;
import app.teltevan.core.model.MonthlySubscriptionEvent;
import app.teltevan.core.model.Payments;
import app.teltevan.core.model.SkuPurchase;
import app.teltevan.core.model.SmsPackageEvent;
import app.teltevan.core.model.User;
import app.teltevan.core.model.YearlySubscriptionEvent;
import app.teltevan.ui.settings.w_2;

import com.android.billingclient.api.ProxyBillingActivity;
import com.bumptech.glide.load.resource.bitmap.n_2;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzm;
import com.google.android.gms.internal.play_billing.zzu;
import com.google.android.gms.internal.play_billing.zzz;

import app.billing.d_2;
import app.billing.j_2;
import app.billing.k_2;
import app.billing.m_2;
import app.billing.o_2;
import app.billing.s_2;
import app.billing.u_2;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.h0_2;

import l6.e_2;
import l6.l_2;

import org.json.JSONObject;

import r.f_2;

import xh.c_2;

/**
 * Receives billing setup results through d and purchase updates through e, keeps product details,
 * and writes entitlements to the current user's record.
 */
public final class BillingRepository implements o_2, d_2 {

    public static String currencyCode;
    public static Long monthlyPriceMicros;
    public static Long yearlyPriceMicros;
    public static String defaultPrice = "$4.99";
    public final Context context;
    public final Analytics analytics;
    public final UserDataSource userDataSource;
    public boolean billingFlowLaunched;
    public boolean billingSetupFinished;
    public List productDetailsList = EmptyList.INSTANCE;
    public final h7.b_2 billingClient;
    /**
     * Base64 X.509 public key that every purchase signature is checked against in
     * processPurchases. The purchase is rejected if this key fails to verify its signature.
     */
    public final String base64PublicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEApCjAEULjibHNjkdCJClucnk17O1NPuhxB7IyisB/epzEfye/HnZAa/I1hgWRYxMIkkfog9ONWb6wZRA46rwFp8EgTKMHHjkmQSaj1oOoWN+ZfSMFF++8vX4Xo01mKRxSUVAxPlOMX3Il1qD16Bp2cystlmE+Sr/Ob15p6l/defEcYKkEoXABNwfG5BxjyAlOAKpFzbwvpF0Ga9SR1vzm3ITIBc2uTOCecx+++mMboKJCDlDN3v8ll5jYJlhETGQxMCQujmrFfjNb06V9/1vVanDIsShC95h7s50jU+XPqky885nAavNerWq3S9bJ1tygr0Tod6DE/vTU7L/jMQ9euwIDAQAB";
    public int billingResponseCode = Integer.MIN_VALUE;
    public String billingDebugMessage = "";
    public final LinkedHashSet processedOrderIds = new LinkedHashSet();
    public long reconnectDelay = 1000;

    public BillingRepository(Context context, th.d_2 bus, Analytics analytics, UserDataSource userDataSource) {
        rg.d_2.i(bus, "bus");
        rg.d_2.i(analytics, "analytics");
        rg.d_2.i(userDataSource, "userDataSource");
        this.context = context;
        this.analytics = analytics;
        this.userDataSource = userDataSource;
        c_2.a.f("Creating BillingRepository");
        h7.a builder = new h7.a(context);
        // Pending purchases for one-time products are enabled.
        f_2 pendingPurchasesBuilder = new f_2((Object) null);
        pendingPurchasesBuilder.a_2 = true;
        builder.a = new w_2();
        builder.b = this;
        if (builder.b == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        if (builder.a == null) {
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
        }
        this.billingClient = builder.b != null ? new h7.b_2(context, builder.b) : new h7.b_2(context);
    }

    /**
     * Records the last response code and debug message on the repository as a side effect, so
     * launchBillingFlow can later explain a failure even when this check found none.
     */
    public static final boolean isResponseOk(BillingRepository repository, h7.f_2 billingResult) {
        repository.billingResponseCode = billingResult.a_2;
        String debugMessage = billingResult.b;
        rg.d_2.h(debugMessage, "getDebugMessage(...)");
        repository.billingDebugMessage = debugMessage;
        int responseCode = billingResult.a_2;
        boolean isExpectedError = true;
        if (responseCode != 0) {
            // Codes 2, -1, 6, 12 and -2 are treated as expected transient failures and are not
            // reported as warnings. Any other nonzero code is reported, and every nonzero code
            // still returns false.
            if (kotlin.collections.o_2.l1(responseCode, new int[]{2, -1, 6, 12, -2}) < 0) {
                isExpectedError = false;
            }
            if (!isExpectedError) {
                String s1 = "debugMessage: " + billingResult.b + " , code: " + billingResult.a_2;
                c_2.a.d(new Warning(s1));
            }
            return false;
        }
        return true;
    }

    /**
     * Does nothing if the client is already connected. Otherwise it runs the client's connect
     * sequence inline and reports immediate failures through d with the same result the client
     * would send.
     */
    public final void startConnection() {
        if (!this.billingClient.c()) {
            c_2.a.f("billingClient startConnection");
            h7.b_2 client = this.billingClient;
            if (client.c()) {
                zzb.zzi("BillingClient", "Service connection is valid. No need to re-initialize.");
                client.f.E(tb.c_2.J(6));
                d(h7.t_2.i);
            } else {
                int clientState = client.a;
                int errorCode = 1;
                // State 1 means a connection is in progress and state 3 means closed for good.
                // Both report an error result rather than binding a second time.
                if (clientState == 1) {
                    zzb.zzj("BillingClient", "Client is already in the process of connecting to billing service.");
                    l6.c_2 billingLogger = client.f;
                    h7.f_2 result = h7.t_2.d;
                    billingLogger.D(tb.c_2.I(37, 6, result));
                    d(result);
                } else if (client.a == 3) {
                    zzb.zzj("BillingClient",
                            "Client was already closed and can't be reused. Please create another instance.");
                    l6.c_2 billingLogger = client.f;
                    h7.f_2 result = h7.t_2.j;
                    billingLogger.D(tb.c_2.I(38, 6, result));
                    d(result);
                } else {
                    // Marks the client as connecting before binding. Every failure path below
                    // resets it to 0 so a later call can retry.
                    client.a = 1;
                    l_2 receiverManager = client.d;
                    IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                    filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
                    u_2 receiver = (u_2) receiverManager.b;
                    Context receiverContext = (Context) receiverManager.a_2;
                    // The receiver is registered only once per client. The flag stops a reconnect
                    // from registering it again.
                    if (!receiver.c) {
                        int sdkInt = Build.VERSION.SDK_INT;
                        l_2 registeredManager = receiver.d;
                        // API 33 and above takes the registration through a helper, because plain
                        // registerReceiver there needs an exported or not-exported flag.
                        if (sdkInt >= 33) {
                            n_2.q(receiverContext, (u_2) registeredManager.b, filter);
                        } else {
                            receiverContext.registerReceiver((u_2) registeredManager.b, filter);
                        }
                        receiver.c = true;
                    }
                    zzb.zzi("BillingClient", "Starting in-app billing setup.");
                    client.h = new s_2(client, this);
                    Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                    intent.setPackage("com.android.vending");
                    List<ResolveInfo> services = client.e.getPackageManager().queryIntentServices(intent, 0);
                    if (services != null && !services.isEmpty()) {
                        ServiceInfo serviceInfo = services.get(0).serviceInfo;
                        if (serviceInfo != null) {
                            String packageName = serviceInfo.packageName;
                            String name = serviceInfo.name;
                            // Binds only to a service that resolves inside the Play Store package.
                            // Any other resolved package counts as an invalid store, with code 40.
                            if ("com.android.vending".equals(packageName) && name != null) {
                                ComponentName componentName = new ComponentName(packageName, name);
                                Intent bindIntent = new Intent(intent);
                                bindIntent.setComponent(componentName);
                                bindIntent.putExtra("playBillingLibraryVersion", client.b);
                                // If the bind succeeds, setup finishes later through the
                                // connection callback created above, not through this method.
                                if (client.e.bindService(bindIntent, client.h, 1)) {
                                    zzb.zzi("BillingClient", "Service was bonded successfully.");
                                    return;
                                }
                                zzb.zzj("BillingClient", "Connection to Billing service is blocked.");
                                errorCode = 39;
                            } else {
                                zzb.zzj("BillingClient", "The device doesn't have valid Play Store.");
                                errorCode = 40;
                            }
                        }
                    } else {
                        // No service resolved at all gives code 41. If the service info exists but
                        // is null, errorCode stays 1 and falls through to the same unavailable
                        // result.
                        errorCode = 41;
                    }
                    client.a = 0;
                    zzb.zzi("BillingClient", "Billing service unavailable on device.");
                    l6.c_2 billingLogger = client.f;
                    h7.f_2 result = h7.t_2.c;
                    billingLogger.D(tb.c_2.I(errorCode, 6, result));
                    d(result);
                }
            }
        }
    }

    /**
     * Setup callback. It resets the reconnect backoff to 1000 ms and stores the response code and
     * message for later error messages. Only a 0 result goes on to load product details in the
     * background.
     */
    public final void d(h7.f_2 billingResult) {
        rg.d_2.i(billingResult, "billingResult");
        xh.a logger = c_2.a;
        logger.f(android.support.v4.media.a.u("onBillingSetupFinished with code ", billingResult.a_2, " and message: ", billingResult.b));
        this.reconnectDelay = 1000L;
        this.billingSetupFinished = true;
        this.billingResponseCode = billingResult.a_2;
        String debugMessage = billingResult.b;
        rg.d_2.h(debugMessage, "getDebugMessage(...)");
        this.billingDebugMessage = debugMessage;
        int responseCode = billingResult.a_2;
        if (responseCode != 0) {
            // Code 3 means billing is unavailable. It shows a toast only when the user has already
            // tried to buy, so silent startup failures don't produce popups.
            if (responseCode != 3) {
                logger.f(billingResult.b);
                return;
            }
            logger.f(billingResult.b);
            if (this.billingFlowLaunched) {
                sc.b_2.h0(this.context, this.context.getString(R.string.billing_service_unavailable), 1);
            }
            return;
        }
        logger.f("queryProductDetails");
        rg.d_2.o(sc.b_2.a(h0_2.b), null, null, new BillingRepository$queryProductDetails$1(this, null), 3);
    }

    /**
     * Purchase update callback. Code 0 processes the list, 7 (item already owned) re-queries
     * purchases, and -1 (service disconnected) reconnects. Cancels, network errors and
     * service-unavailable results are only logged.
     */
    public final void e(h7.f_2 billingResult, List list) {
        rg.d_2.i(billingResult, "billingResult");
        int responseCode = billingResult.a_2;
        if (responseCode != -1) {
            if (responseCode != 0) {
                if (responseCode != 1) {
                    if (responseCode != 2) {
                        if (responseCode != 7) {
                            if (responseCode != 12) {
                                c_2.a.f("onPurchasesUpdated() got unknown resultCode: %s, debugMessage: %s", Integer.valueOf(responseCode), billingResult.b);
                                return;
                            } else {
                                c_2.a.f("onPurchasesUpdated(): NETWORK_ERROR");
                                return;
                            }
                        }
                        c_2.a.f("onPurchasesUpdated.ITEM_ALREADY_OWNED: %s", billingResult.b);
                        queryPurchases();
                        return;
                    }
                    c_2.a.f("onPurchasesUpdated() - SERVICE_UNAVAILABLE");
                    return;
                }
                c_2.a.f("onPurchasesUpdated() - user cancelled the purchase flow - skipping");
                return;
            }
            c_2.a.f("onPurchasesUpdated");
            // A successful result can still carry a null list, and that case is ignored.
            if (list != null) {
                processPurchases(list);
                return;
            }
            return;
        }
        c_2.a.f("onPurchasesUpdated: SERVICE_DISCONNECTED");
        startConnection();
    }

    /**
     * Checks each purchase's signature, grants or consumes each verified order once, then syncs
     * the subscription state and the analytics user type to the user record. The user record is
     * skipped when an SMS pack was consumed in this pass.
     */
    public final void processPurchases(List list) {
        try {
            User user = (User) userDataSource.user.getValue();
            int smsConsumed = 0;
            // Without a loaded user there is no record to write to, so the whole batch is dropped.
            // It is not queued.
            if (user == null) {
                c_2.a.f("process purchases: user is null");
                return;
            }
            com.google.firebase.database.o_2 userRef = android.support.v4.media.a.q("users").k(user.getId());
            c_2.a.f("process purchases: " + list);
            HashSet validPurchases = new HashSet(list.size());
            Iterator iterator = ((Iterable) list).iterator();
            while (true) {
                boolean hasNext = iterator.hasNext();
                int status = 1;
                if (!hasNext) {
                    break;
                }
                m_2 purchase = (m_2) iterator.next();
                // purchaseState 4 counts as pending (2), and any other value, including a missing
                // one, counts as purchased (1). Only purchased entries are signature-checked.
                // Pending entries are logged and skipped.
                if ((purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1) {
                    String originalJson = purchase.a;
                    rg.d_2.h(originalJson, "getOriginalJson(...)");
                    // Verifies the purchase signature against the app's public key.
                    verified: {
                        rejected: {
                            String publicKeyBase64;
                            String signature;
                            // An empty JSON string, key or signature rejects the purchase without
                            // trying verification.
                            if (!TextUtils.isEmpty(originalJson) && !TextUtils.isEmpty(publicKeyBase64 = base64PublicKey) && !TextUtils.isEmpty(signature = purchase.b)) {
                                PublicKey publicKey;
                                try {
                                    byte[] keyBytes = Base64.decode(publicKeyBase64, 0);
                                    publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
                                    rg.d_2.f(publicKey);
                                } catch (NoSuchAlgorithmException ex) {
                                    // A missing RSA or SHA1withRSA provider is treated as fatal
                                    // rather than as a rejected purchase.
                                    throw new RuntimeException(ex);
                                } catch (InvalidKeySpecException ex) {
                                    String s1 = "Invalid key specification: " + ex;
                                    c_2.a.n(s1);
                                    // A malformed embedded key throws an IOException, which ends
                                    // the whole batch, not just this purchase.
                                    throw new IOException(s1);
                                }
                                byte[] signatureBytes;
                                try {
                                    signatureBytes = Base64.decode(signature, 0);
                                    rg.d_2.f(signatureBytes);
                                } catch (IllegalArgumentException ex) {
                                    c_2.a.n("Base64 decoding failed.");
                                    break rejected;
                                }
                                try {
                                    Signature verifier = Signature.getInstance("SHA1withRSA");
                                    verifier.initVerify(publicKey);
                                    // The signature covers the exact original JSON bytes, so the
                                    // string must not be reparsed or re-serialized before this
                                    // point.
                                    byte[] bytes = originalJson.getBytes(kotlin.text.c_2.a);
                                    rg.d_2.h(bytes, "this as java.lang.String).getBytes(charset)");
                                    verifier.update(bytes);
                                    if (verifier.verify(signatureBytes)) {
                                        break verified;
                                    }
                                    c_2.a.n("Signature verification failed.");
                                } catch (NoSuchAlgorithmException ex) {
                                    throw new RuntimeException(ex);
                                } catch (InvalidKeyException ex) {
                                    c_2.a.n("Invalid key specification.");
                                } catch (SignatureException ex) {
                                    c_2.a.n("Signature exception.");
                                }
                            } else {
                                c_2.a.n("Purchase verification failed: missing data.");
                            }
                        }
                        // Reached by every rejection path. Only the break out of verified skips
                        // it, so only a verified purchase keeps status 1 and is added.
                        status = 0;
                    }
                    if (status != 0) {
                        validPurchases.add(purchase);
                    }
                    continue;
                }
                if (purchase.c.optInt("purchaseState", 1) == 4) {
                    status = 2;
                }
                if (status == 2) {
                    c_2.a.f(com.google.i18n.phonenumbers.b_2.k("Received a pending purchase: ",
                            new com.google.gson.f_2().e(purchase)));
                    continue;
                }
                c_2.a.f(com.google.i18n.phonenumbers.b_2.k("Received an invalid purchase: ",
                        new com.google.gson.f_2().e(purchase)));
            }
            c_2.a.f("valid purchases: " + validPurchases);
            String subscribedProductId = null;
            m_2 subscriptionPurchase = null;
            for (m_2 purchase : (HashSet<m_2>) validPurchases) {
                String orderId = purchase.c.optString("orderId");
                // An empty orderId counts as no orderId, and such purchases are skipped entirely.
                if (TextUtils.isEmpty(orderId)) {
                    orderId = null;
                }
                if (orderId != null) {
                    Set processedOrderIds = this.processedOrderIds;
                    // processedOrderIds lives in memory only. It stops one instance from handling
                    // the same order twice, for example when both the purchase update and a later
                    // query deliver it.
                    if (!processedOrderIds.contains(orderId)) {
                        Throwable error;
                        failed: {
                            failedEarly: {
                                Sku monthly;
                                boolean isMonthly;
                                Sku yearly;
                                boolean isYearly;
                                try {
                                    ArrayList productIds = purchase.a();
                                    monthly = Sku.SUBSCRIBE_MONTHLY;
                                    isMonthly = productIds.contains(monthly.getProductId());
                                    ArrayList productIds2 = purchase.a();
                                    yearly = Sku.SUBSCRIBE_YEARLY;
                                    isYearly = productIds2.contains(yearly.getProductId());
                                } catch (Exception ex) {
                                    error = ex;
                                    break failedEarly;
                                }
                                JSONObject purchaseJson = purchase.c;
                                h7.b_2 client = this.billingClient;
                                handled: {
                                    try {
                                        // A purchase that is neither monthly nor yearly is
                                        // consumed only if it is the SMS pack. Consuming is what
                                        // lets the same pack be bought again.
                                        if (!isMonthly && !isYearly) {
                                            if (purchase.a().contains(Sku.SMS_2.getProductId())) {
                                                // Setting this flag stops the subscription sync
                                                // after the loop. Because this purchase list only
                                                // holds the pack, an empty subscription id there
                                                // would otherwise clear an active subscription.
                                                smsConsumed = 1;
                                                c_2.a.f("consumeAsync");
                                                r.d_2 consumeBuilder = new r.d_2(5, 0);
                                                // The token is read from "token", or from
                                                // "purchaseToken" when "token" is missing.
                                                String token = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
                                                consumeBuilder.b = token;
                                                if (token == null) {
                                                    throw new IllegalArgumentException("Purchase token must be set");
                                                }
                                                r.d_2 consumeParams = new r.d_2(6, 0);
                                                consumeParams.b = token;
                                                // The user's credit is granted in the consume
                                                // callback, not here, so a failed consume grants
                                                // nothing.
                                                client.b(consumeParams, new u0(user, userRef, this, purchase, orderId));
                                                smsConsumed = 1;
                                            }
                                            break handled;
                                        }
                                        // If a purchase holds both products, yearly wins. When
                                        // there are several subscription purchases, the last one
                                        // handled sets subscribedProductId.
                                        if (isYearly) {
                                            subscribedProductId = yearly.getProductId();
                                        } else {
                                            subscribedProductId = monthly.getProductId();
                                        }
                                        user.getPayments().setAutoRenewing(userRef, purchaseJson.optBoolean("autoRenewing"));
                                    } catch (Exception ex) {
                                        error = ex;
                                        break failedEarly;
                                    }
                                    try {
                                        // A missing "acknowledged" field counts as acknowledged,
                                        // so only an explicit false triggers acknowledgement.
                                        // Purchases left unacknowledged are refunded by Play.
                                        if (!purchaseJson.optBoolean("acknowledged", true)) {
                                            c_2.a.f("acknowledgePurchase");
                                            r.d_2 acknowledgeBuilder = new r.d_2(3, 0);
                                            String token = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
                                            acknowledgeBuilder.b = token;
                                            if (token == null) {
                                                throw new IllegalArgumentException("Purchase token must be set");
                                            }
                                            r.d_2 acknowledgeParams = new r.d_2(4, 0);
                                            acknowledgeParams.b = token;
                                            client.a(acknowledgeParams, new o0_2(23, this, orderId));
                                        } else {
                                            c_2.a.f("acknowledgePurchase is already acknowledged");
                                        }
                                        subscriptionPurchase = purchase;
                                    } catch (Exception ex) {
                                        // The subscription is still recorded as the reported
                                        // purchase even if the acknowledge call threw.
                                        error = ex;
                                        subscriptionPurchase = purchase;
                                        break failed;
                                    }
                                }
                                try {
                                    // The orderId is marked done only after its handling succeeds.
                                    // On error it is left out so a later pass can retry it.
                                    processedOrderIds.add(orderId);
                                    continue;
                                } catch (Exception ex) {
                                    error = ex;
                                }
                            }
                        }
                        c_2.a.d(error);
                        String message = error.getMessage();
                        // Failures are logged and shown as a toast, and the loop goes on with the
                        // next order.
                        sc.b_2.h0(this.context, message, 1);
                    }
                }
            }
            if (smsConsumed == 0) {
                boolean subscribed = user.getPayments().getSubscribed();
                Analytics analytics = this.analytics;
                reported: {
                    // A user stored as subscribed but with no valid subscription in this batch
                    // loses the premium settings here, and then gets a null subscription below.
                    if (subscribed && subscribedProductId == null) {
                        c_2.a.c("User unsubscribed");
                        user.getSettings().setUnlimitedStorage(userRef, false);
                        user.getSettings().setUnlimitedTracking(userRef, false);
                        user.getSettings().setScreenLock(userRef, false);
                        user.getSettings().setHash(userRef, null);
                    } else if (subscriptionPurchase != null && !user.getPayments().getSubscribed()) {
                        Iterator detailsIterator = productDetailsList.iterator();
                        k_2 details;
                        do {
                            if (!detailsIterator.hasNext()) {
                                break reported;
                            }
                            details = (k_2) detailsIterator.next();
                        } while (!subscriptionPurchase.a().contains(details.c));
                        String monthlyProductId = Sku.SUBSCRIBE_MONTHLY.getProductId();
                        String detailsProductId = details.c;
                        SkuPurchase event;
                        if (rg.d_2.c(detailsProductId, monthlyProductId)) {
                            event = new MonthlySubscriptionEvent();
                        } else if (rg.d_2.c(detailsProductId, Sku.SUBSCRIBE_YEARLY.getProductId())) {
                            event = new YearlySubscriptionEvent();
                        } else {
                            c_2.a.c(com.google.i18n.phonenumbers.b_2.k("Unknown subscription product id: ", detailsProductId));
                            // An unknown subscription id is logged as monthly so the revenue event
                            // is not lost.
                            event = new MonthlySubscriptionEvent();
                        }
                        analytics.logSubscription(subscriptionPurchase, details, event);
                    }
                }
                c_2.a.f(com.google.i18n.phonenumbers.b_2.k("setSubscribed: ", subscribedProductId));
                // The user record is written even when subscribedProductId is null, and null
                // clears the subscription.
                user.getPayments().setSubscribed(userRef, subscribedProductId);
                Payments payments = user.getPayments();
                rg.d_2.i(payments, "payments");
                String userType;
                // The user type is ordered by priority: subscriber first, then anyone with SMS
                // spend above 0, then plain user.
                if (payments.getSubscribed()) {
                    userType = "subscriber";
                } else if (payments.getSmsSpent() > 0.0) {
                    userType = "buyer";
                } else {
                    userType = "user";
                }
                analytics.firebaseAnalytics.a_2.zzb("user_type", userType);
                jd.c_2.a().a.c("user_type", userType);
            }
        } catch (Throwable throwable) {
            // Rethrows checked exceptions, such as the IOException for an invalid key, without
            // wrapping them, so the caller sees the original type.
            throw sneakyThrow(throwable);
        }
    }

    public final void queryPurchases() {
        c_2.a.f("queryPurchases ");
        rg.d_2.o(sc.b_2.a(h0_2.b), null, null, new BillingRepository$queryPurchases$1(this, null), 3);
    }

    /**
     * Opens the Play purchase screen for productId. If its details haven't loaded, it shows a
     * message based on the last recorded billing response code instead.
     */
    public final void launchBillingFlow(Activity activity, String productId) {
        rg.d_2.i(productId, "productId");
        c_2.a.f("launchBillingFlow for " + productId + ", productDetailsList size: " + productDetailsList.size());
        k_2 productDetails = null;
        try {
            Iterator iterator = productDetailsList.iterator();
            productDetails = null;
            // The search doesn't stop at the first match, so with duplicate ids the last matching
            // entry wins.
            while (iterator.hasNext()) {
                k_2 candidate = (k_2) iterator.next();
                if (rg.d_2.c(candidate.c, productId)) {
                    productDetails = candidate;
                }
            }
        } catch (Exception e) {
            c_2.a.d(e);
        }
        if (productDetails == null) {
            xh.a logger = c_2.a;
            logger.g(new Warning(android.support.v4.media.a.u("Code: ", billingResponseCode, ", message: ", billingDebugMessage)));
            int responseCode = billingResponseCode;
            Context context = this.context;
            String message;
            if (responseCode != -2) {
                if (responseCode != -1) {
                    // Code 0 with no details means the query succeeded but returned nothing for
                    // this id, so it is shown as service unavailable.
                    if (responseCode == 0 || responseCode == 2 || responseCode == 3) {
                        message = context.getString(R.string.billing_service_unavailable);
                        rg.d_2.h(message, "getString(...)");
                    } else if (responseCode == 6) {
                        message = context.getString(R.string.billing_service_internal_error);
                        rg.d_2.h(message, "getString(...)");
                    } else if (responseCode != 12) {
                        logger.d(new Warning("Cannot launch billing flow"));
                        // Any code not handled here shows the raw debug message, which may be
                        // empty if nothing has been recorded yet.
                        message = billingDebugMessage;
                    } else {
                        message = context.getString(R.string.billing_service_disconnected);
                        rg.d_2.h(message, "getString(...)");
                    }
                } else {
                    message = context.getString(R.string.billing_service_disconnected);
                    rg.d_2.h(message, "getString(...)");
                }
            } else {
                message = context.getString(R.string.billing_service_outdated);
                rg.d_2.h(message, "getString(...)");
            }
            sc.b_2.h0(context, message, 1);
            return;
        }
        boolean isSmsPackage = rg.d_2.c(productId, Sku.SMS_2.getProductId());
        Analytics analytics = this.analytics;
        if (isSmsPackage) {
            analytics.logEvent(new SmsPackageEvent());
        } else if (rg.d_2.c(productId, Sku.SUBSCRIBE_MONTHLY.getProductId())) {
            analytics.logEvent(new MonthlySubscriptionEvent());
        } else if (rg.d_2.c(productId, Sku.SUBSCRIBE_YEARLY.getProductId())) {
            analytics.logEvent(new YearlySubscriptionEvent());
        }
        ArrayList offers;
        j_2 firstOffer;
        String offerToken;
        // For subscriptions the first offer's token is used. It overrides the one-time offer token
        // set below.
        if (rg.d_2.c(productDetails.d, "subs") && (offers = productDetails.h) != null && (firstOffer = (j_2) kotlin.collections.u_2.a0(offers)) != null) {
            offerToken = firstOffer.b;
        } else {
            offerToken = null;
        }
        // Marks that the user tried to buy, so a later setup failure gets a toast. A retry task is
        // scheduled 1,200,000 ms (20 minutes) later.
        this.billingFlowLaunched = true;
        new Handler(Looper.getMainLooper()).postDelayed(new BillingRetryTask(this, 0), 1200000L);
        e_2 paramsBuilder = new e_2();
        paramsBuilder.b = productDetails;
        if (productDetails.a() != null) {
            paramsBuilder.c = productDetails.a().c;
        }
        if (offerToken != null) {
            paramsBuilder.c = offerToken;
        }
        zzm.zzc((k_2) paramsBuilder.b, "ProductDetails is required for constructing ProductDetailsParams.");
        // Throws if no offer token was found, for example a subscription with no offers.
        zzm.zzc((String) paramsBuilder.c, "offerToken is required for constructing ProductDetailsParams.");
        List productDetailsParamsList = aa.e_2.u(new h7.e_2(paramsBuilder));
        w1_2 flowParamsBuilder = new w1_2(0);
        flowParamsBuilder.d = new ArrayList<>(productDetailsParamsList);
        ArrayList builderSkuDetails = (ArrayList) flowParamsBuilder.e;
        int hasSkuDetails;
        if (builderSkuDetails != null && !builderSkuDetails.isEmpty()) {
            hasSkuDetails = 1;
        } else {
            hasSkuDetails = 0;
        }
        List builderProductParams = (List) flowParamsBuilder.d;
        int hasProductDetails;
        if (builderProductParams != null && !builderProductParams.isEmpty()) {
            hasProductDetails = 1;
        } else {
            hasProductDetails = 0;
        }
        // Exactly one of SkuDetails or ProductDetailsParams must be given. Only
        // ProductDetailsParams is ever set here.
        if (hasSkuDetails == 0 && hasProductDetails == 0) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        if (hasSkuDetails != 0 && hasProductDetails != 0) {
            throw new IllegalArgumentException("Set SkuDetails or ProductDetailsParams, not both.");
        }
        if (hasSkuDetails != 0) {
            if (((ArrayList) flowParamsBuilder.e).contains(null)) {
                throw new IllegalArgumentException("SKU cannot be null.");
            }
            if (((ArrayList) flowParamsBuilder.e).size() > 1) {
                android.support.v4.media.a.J(((ArrayList) flowParamsBuilder.e).get(0));
                throw null;
            }
        } else {
            h7.e_2 firstProductParams = (h7.e_2) ((List) flowParamsBuilder.d).get(0);
            for (int index = 0; index < ((List) flowParamsBuilder.d).size(); index++) {
                h7.e_2 currentParams = (h7.e_2) ((List) flowParamsBuilder.d).get(index);
                if (currentParams == null) {
                    throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                }
                if (index != 0) {
                    k_2 currentProduct = currentParams.a;
                    // Every product must have the same type as the first one, except
                    // play_pass_subs.
                    if (!currentProduct.d.equals(firstProductParams.a.d) && !currentProduct.d.equals("play_pass_subs")) {
                        throw new IllegalArgumentException("All products should have same ProductType.");
                    }
                }
            }
            String packageName = firstProductParams.a.b.optString("packageName");
            for (h7.e_2 currentParams : (List<h7.e_2>) flowParamsBuilder.d) {
                if (!firstProductParams.a.d.equals("play_pass_subs") && !currentParams.a.d.equals("play_pass_subs")
                        && !packageName.equals(currentParams.a.b.optString("packageName"))) {
                    throw new IllegalArgumentException("All products must have the same package name.");
                }
            }
        }
        r_2 flowParams = new r_2(0);
        if (hasSkuDetails != 0) {
            android.support.v4.media.a.J(((ArrayList) flowParamsBuilder.e).get(0));
            throw null;
        }
        flowParams.a = hasProductDetails != 0 && !((h7.e_2) ((List) flowParamsBuilder.d).get(0)).a.b.optString("packageName").isEmpty();
        flowParams.c = (String) flowParamsBuilder.b;
        flowParams.d = (String) flowParamsBuilder.c;
        x4.f_2 updateParams = (x4.f_2) flowParamsBuilder.f;
        String oldPurchaseToken = (String) updateParams.d;
        int hasOldPurchase;
        if (TextUtils.isEmpty(oldPurchaseToken) && TextUtils.isEmpty(null)) {
            hasOldPurchase = 0;
        } else {
            hasOldPurchase = 1;
        }
        String originalExternalTransactionId = (String) updateParams.e;
        boolean hasOriginalTransaction = !TextUtils.isEmpty(originalExternalTransactionId);
        if (hasOldPurchase != 0 && hasOriginalTransaction) {
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        }
        // Unless the update params allow it, an old purchase token or an original external
        // transaction id is required, but not both.
        if (!updateParams.a && hasOldPurchase == 0 && !hasOriginalTransaction) {
            throw new IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.");
        }
        androidx.activity.result.j_2 subscriptionUpdate = new androidx.activity.result.j_2(0);
        subscriptionUpdate.c = oldPurchaseToken;
        subscriptionUpdate.a_2 = updateParams.b;
        subscriptionUpdate.b = updateParams.c;
        subscriptionUpdate.d = originalExternalTransactionId;
        flowParams.e = subscriptionUpdate;
        ArrayList copiedSkuDetails = (ArrayList) flowParamsBuilder.e;
        flowParams.g = copiedSkuDetails != null ? new ArrayList<>(copiedSkuDetails) : new ArrayList<>();
        flowParams.b = flowParamsBuilder.a_2;
        List copiedProductParams = (List) flowParamsBuilder.d;
        flowParams.f = copiedProductParams != null ? zzu.zzj(copiedProductParams) : zzu.zzk();
        h7.b_2 client = this.billingClient;
        // If the client is disconnected, an error result is sent to the purchase listener, which
        // triggers a reconnect for code -1.
        if (!client.c()) {
            l6.c_2 billingLogger = client.f;
            h7.f_2 result = h7.t_2.j;
            billingLogger.D(tb.c_2.I(2, 2, result));
            client.e(result);
        } else {
            ArrayList skuDetails = new ArrayList<>();
            skuDetails.addAll((ArrayList) flowParams.g);
            List productParams = (zzu) flowParams.f;
            android.support.v4.media.a.J(zzz.zza(skuDetails, null));
            h7.e_2 primaryParams = (h7.e_2) zzz.zza(productParams, null);
            k_2 primaryProduct = primaryParams.a;
            String purchaseProductId = primaryProduct.c;
            String productType = primaryProduct.d;
            // Subscriptions need client.i. Without it the flow fails with code 9 and never reaches
            // Play.
            if (productType.equals("subs") && !client.i) {
                zzb.zzj("BillingClient", "Current client doesn't support subscriptions.");
                l6.c_2 billingLogger = client.f;
                h7.f_2 result = h7.t_2.l;
                billingLogger.D(tb.c_2.I(9, 2, result));
                client.e(result);
            } else {
                androidx.activity.result.j_2 updateCopy;
                int hasExtraParams;
                if ((String) flowParams.c == null && (String) flowParams.d == null
                        && (String) (updateCopy = (androidx.activity.result.j_2) flowParams.e).d == null && updateCopy.a_2 == 0 && updateCopy.b == 0
                        && !flowParams.a && !flowParams.b) {
                    hasExtraParams = 0;
                } else {
                    hasExtraParams = 1;
                }
                if (hasExtraParams != 0 && !client.k) {
                    zzb.zzj("BillingClient", "Current client doesn't support extra params for buy intent.");
                    l6.c_2 billingLogger = client.f;
                    h7.f_2 result = h7.t_2.f;
                    billingLogger.D(tb.c_2.I(18, 2, result));
                    client.e(result);
                } else if (skuDetails.size() > 1 && !client.o) {
                    zzb.zzj("BillingClient", "Current client doesn't support multi-item purchases.");
                    l6.c_2 billingLogger = client.f;
                    h7.f_2 result = h7.t_2.m;
                    billingLogger.D(tb.c_2.I(19, 2, result));
                    client.e(result);
                } else if (!productParams.isEmpty() && !client.p) {
                    zzb.zzj("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                    l6.c_2 billingLogger = client.f;
                    h7.f_2 result = h7.t_2.o;
                    billingLogger.D(tb.c_2.I(20, 2, result));
                    client.e(result);
                } else {
                    boolean supportsExtraParams = client.k;
                    Handler handler = client.c;
                    Future future;
                    if (supportsExtraParams) {
                        boolean enablePendingPurchases = client.l;
                        boolean enableAlternativeBilling = client.s;
                        Bundle bundle = new Bundle();
                        bundle.putString("playBillingLibraryVersion", client.b);
                        Object subscriptionUpdateParams = flowParams.e;
                        if (((androidx.activity.result.j_2) subscriptionUpdateParams).b != 0) {
                            bundle.putInt("prorationMode", ((androidx.activity.result.j_2) subscriptionUpdateParams).b);
                        } else if (((androidx.activity.result.j_2) subscriptionUpdateParams).a_2 != 0) {
                            bundle.putInt("prorationMode", ((androidx.activity.result.j_2) subscriptionUpdateParams).a_2);
                        }
                        if (!TextUtils.isEmpty((String) flowParams.c)) {
                            bundle.putString("accountId", (String) flowParams.c);
                        }
                        if (!TextUtils.isEmpty((String) flowParams.d)) {
                            bundle.putString("obfuscatedProfileId", (String) flowParams.d);
                        }
                        if (flowParams.b) {
                            bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putStringArrayList("skusToReplace",
                                    new ArrayList<>(Arrays.asList(new String[]{null})));
                        }
                        if (!TextUtils.isEmpty((String) ((androidx.activity.result.j_2) flowParams.e).c)) {
                            bundle.putString("oldSkuPurchaseToken", (String) ((androidx.activity.result.j_2) flowParams.e).c);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("oldSkuPurchaseId", null);
                        }
                        if (!TextUtils.isEmpty((String) ((androidx.activity.result.j_2) flowParams.e).d)) {
                            bundle.putString("originalExternalTransactionId",
                                    (String) ((androidx.activity.result.j_2) flowParams.e).d);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("paymentsPurchaseParams", null);
                        }
                        if (enablePendingPurchases) {
                            bundle.putBoolean("enablePendingPurchases", true);
                        }
                        if (enableAlternativeBilling) {
                            bundle.putBoolean("enableAlternativeBilling", true);
                        }
                        if (!skuDetails.isEmpty()) {
                            ArrayList<String> skuDetailsTokens = new ArrayList<>();
                            new ArrayList<>();
                            new ArrayList<>();
                            new ArrayList<>();
                            new ArrayList<>();
                            Iterator skuIterator = skuDetails.iterator();
                            if (skuIterator.hasNext()) {
                                android.support.v4.media.a.J(skuIterator.next());
                                throw null;
                            }
                            if (!skuDetailsTokens.isEmpty()) {
                                bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                            }
                            if (skuDetails.size() > 1) {
                                ArrayList<String> additionalSkus = new ArrayList<>(skuDetails.size() - 1);
                                ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetails.size() - 1);
                                if (1 < skuDetails.size()) {
                                    android.support.v4.media.a.J(skuDetails.get(1));
                                    throw null;
                                }
                                bundle.putStringArrayList("additionalSkus", additionalSkus);
                                bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                            }
                        } else {
                            ArrayList<String> additionalSkus = new ArrayList<>(productParams.size() - 1);
                            ArrayList<String> additionalSkuTypes = new ArrayList<>(productParams.size() - 1);
                            ArrayList<String> skuDetailsTokens = new ArrayList<>();
                            ArrayList<String> offerIdTokens = new ArrayList<>();
                            ArrayList<String> serializedDocIds = new ArrayList<>();
                            for (int index = 0; index < productParams.size(); index++) {
                                h7.e_2 params = (h7.e_2) productParams.get(index);
                                k_2 product = params.a;
                                if (!product.f.isEmpty()) {
                                    skuDetailsTokens.add(product.f);
                                }
                                offerIdTokens.add(params.b);
                                String serializedDocId = product.g;
                                if (!TextUtils.isEmpty(serializedDocId)) {
                                    serializedDocIds.add(serializedDocId);
                                }
                                if (index > 0) {
                                    additionalSkus.add(((h7.e_2) productParams.get(index)).a.c);
                                    additionalSkuTypes.add(((h7.e_2) productParams.get(index)).a.d);
                                }
                            }
                            bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                            if (!skuDetailsTokens.isEmpty()) {
                                bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                            }
                            if (!serializedDocIds.isEmpty()) {
                                bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                            }
                            if (!additionalSkus.isEmpty()) {
                                bundle.putStringArrayList("additionalSkus", additionalSkus);
                                bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                            }
                        }
                        // Offer tokens need client.m. Without it the flow fails and nothing is
                        // launched.
                        if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.m) {
                            l6.c_2 billingLogger = client.f;
                            h7.f_2 result = h7.t_2.n;
                            billingLogger.D(tb.c_2.I(21, 2, result));
                            client.e(result);
                            return;
                        }
                        k_2 packageProduct = primaryParams.a;
                        int hasSkuPackageName;
                        if (!TextUtils.isEmpty(packageProduct.b.optString("packageName"))) {
                            bundle.putString("skuPackageName", packageProduct.b.optString("packageName"));
                            hasSkuPackageName = 1;
                        } else {
                            hasSkuPackageName = 0;
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("accountName", null);
                        }
                        Intent activityIntent = activity.getIntent();
                        if (activityIntent == null) {
                            zzb.zzj("BillingClient", "Activity's intent is null.");
                        } else if (!TextUtils.isEmpty(activityIntent.getStringExtra("PROXY_PACKAGE"))) {
                            String proxyPackage = activityIntent.getStringExtra("PROXY_PACKAGE");
                            bundle.putString("proxyPackage", proxyPackage);
                            try {
                                bundle.putString("proxyPackageVersion",
                                        client.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                            } catch (PackageManager.NameNotFoundException ex) {
                                bundle.putString("proxyPackageVersion", "package not found");
                            }
                        }
                        // Picks the newest API version the client supports: 17 for ProductDetails,
                        // 15 when a package name is set, 9 for pending purchases, otherwise 6.
                        int apiVersion = client.p && !productParams.isEmpty() ? 17 : client.n && hasSkuPackageName != 0 ? 15 : client.l ? 9 : 6;
                        future = client.h(new h7.w_2(client, apiVersion, purchaseProductId, productType, flowParams, bundle), 5000L, null, handler);
                    } else {
                        future = client.h(new h7.x_2(client, purchaseProductId, productType, 4), 5000L, null, handler);
                    }
                    try {
                        // Waits at most 5000 ms for the buy intent. A timeout reports a service
                        // timeout and no purchase screen appears.
                        Bundle resultBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                        int responseCode = zzb.zzb(resultBundle, "BillingClient");
                        String debugMessage = zzb.zzf(resultBundle, "BillingClient");
                        if (responseCode != 0) {
                            zzb.zzj("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                            r.c_2 resultBuilder = new r.c_2();
                            resultBuilder.a = responseCode;
                            resultBuilder.b = debugMessage;
                            h7.f_2 result = resultBuilder.a();
                            client.f.D(tb.c_2.I(3, 2, result));
                            client.e(result);
                            return;
                        }
                        // The PendingIntent is started through ProxyBillingActivity so the
                        // purchase result comes back to the client.
                        Intent proxyIntent = new Intent(activity, ProxyBillingActivity.class);
                        proxyIntent.putExtra("BUY_INTENT", (PendingIntent) resultBundle.getParcelable("BUY_INTENT"));
                        activity.startActivity(proxyIntent);
                    } catch (TimeoutException | CancellationException ex) {
                        zzb.zzk("BillingClient", "Time out while launching billing flow. Try to reconnect", ex);
                        l6.c_2 billingLogger = client.f;
                        h7.f_2 result = h7.t_2.k;
                        billingLogger.D(tb.c_2.I(4, 2, result));
                        client.e(result);
                        return;
                    } catch (Exception ex) {
                        zzb.zzk("BillingClient", "Exception while launching billing flow. Try to reconnect", ex);
                        l6.c_2 billingLogger = client.f;
                        h7.f_2 result = h7.t_2.j;
                        billingLogger.D(tb.c_2.I(5, 2, result));
                        client.e(result);
                        return;
                    }
                    h7.f_2 okResult = h7.t_2.a;
                }
            }
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
