/*
 * Connects to the Play billing service, turns purchase updates into changes on the user's account,
 * and opens the purchase screen. The client is built with this object as its purchase listener,
 * and startConnection passes this object as the connection listener. d handles setup results and
 * stores the last code and message, which launchBillingFlow later turns into error toasts. e sends
 * purchase updates to processPurchases, queryPurchases or a reconnect. processPurchases checks
 * each purchase's RSA signature, consumes SMS packages, acknowledges subscriptions and writes
 * subscription state under the user's node in Firebase Realtime Database.
 */
package app.teltevan.core.billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;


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


import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.PendingPurchasesParams;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import android.widget.Toast;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import app.billing.d_2;
import app.billing.j_2;
import app.billing.k_2;
import app.billing.m_2;
import app.billing.o_2;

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
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.EmptyList;



import org.json.JSONObject;


import xh.c_2;

/**
 * Implements o_2 and d_2; the methods d and e log themselves as onBillingSetupFinished and
 * onPurchasesUpdated, and both are driven by results handed to this object.
 */
public final class BillingRepository implements o_2, d_2 {

    /**
     * The price fields are static, so one value is shared by every instance; monthlyPrice starts
     * as a preformatted string rather than null.
     */
    public static String currencyCode;
    public static Long monthlyPriceMicros;
    public static Long yearlyPriceMicros;
    public static String monthlyPrice = "$4.99";
    public final Context context;
    public final Analytics analytics;
    public final UserDataSource userDataSource;
    /**
     * Set just before launchBillingFlow starts the purchase screen; d reads it to decide whether a
     * setup result with code 3 deserves a toast.
     */
    public boolean billingFlowLaunched;
    /**
     * Set to true by d for every setup result, whether it succeeded or failed.
     */
    public boolean billingSetupFinished;
    /**
     * Searched by launchBillingFlow, matching each entry's c to the requested product id, and by
     * processPurchases to pick the details for the analytics event. While it is empty, every
     * launchBillingFlow call ends in an error toast.
     */
    public List productDetailsList = EmptyList.INSTANCE;
    /** The yearly plan's formatted price once product details have loaded; null hides the yearly plan. */
    public static String pendingSkuCache;
    public final BillingClient billingClient;
    /**
     * Base64 text of an X.509-encoded RSA public key, decoded in processPurchases to check each
     * purchase's signature over its original JSON.
     */
    public final String base64PublicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEApCjAEULjibHNjkdCJClucnk17O1NPuhxB7IyisB/epzEfye/HnZAa/I1hgWRYxMIkkfog9ONWb6wZRA46rwFp8EgTKMHHjkmQSaj1oOoWN+ZfSMFF++8vX4Xo01mKRxSUVAxPlOMX3Il1qD16Bp2cystlmE+Sr/Ob15p6l/defEcYKkEoXABNwfG5BxjyAlOAKpFzbwvpF0Ga9SR1vzm3ITIBc2uTOCecx+++mMboKJCDlDN3v8ll5jYJlhETGQxMCQujmrFfjNb06V9/1vVanDIsShC95h7s50jU+XPqky885nAavNerWq3S9bJ1tygr0Tod6DE/vTU7L/jMQ9euwIDAQAB";
    /**
     * Last code recorded by isResponseOk or d. Integer.MIN_VALUE means nothing has been recorded
     * yet, and launchBillingFlow's error mapping then takes its default branch and shows
     * billingDebugMessage.
     */
    public int billingResponseCode = Integer.MIN_VALUE;
    public String billingDebugMessage = "";
    /**
     * Order ids that processPurchases has already handled during this object's lifetime. An id is
     * added only once its consume or acknowledge request was issued without an exception, so a
     * purchase list delivered again is skipped instead of consumed or acknowledged twice.
     * Insertion order is kept.
     */
    public final LinkedHashSet processedOrderIds = new LinkedHashSet();
    /**
     * Milliseconds to wait before the reconnect task runs after a disconnect; d sets it back to
     * 1000 whenever setup reports any result.
     */
    public long reconnectDelay = 1000;

    /**
     * Builds the billing client without connecting it; startConnection must run before product
     * details or purchases can be queried. bus is checked alongside the other arguments but not
     * stored.
     */
    public BillingRepository(Context context, th.d_2 bus, Analytics analytics, UserDataSource userDataSource) {
        rg.d_2.i(bus, "bus");
        rg.d_2.i(analytics, "analytics");
        rg.d_2.i(userDataSource, "userDataSource");
        this.context = context;
        this.analytics = analytics;
        this.userDataSource = userDataSource;
        c_2.a.f("Creating BillingRepository");
        // Pending purchases for one-time products are enabled.
        this.billingClient = BillingClient.newBuilder(context).setListener(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build();
    }

    /**
     * Records the result's code and message on the repository and returns true only when the code
     * is 0. Non-zero codes in the list 2, -1, 6, 12, -2 return false quietly; any other non-zero
     * code also logs a Warning first. For example, code 7 logs "debugMessage: ..., code: 7" and
     * returns false, while code 12 just returns false.
     */
    public static final boolean isResponseOk(BillingRepository repository, h7.f_2 billingResult) {
        repository.billingResponseCode = billingResult.a_2;
        String debugMessage = billingResult.b;
        rg.d_2.h(debugMessage, "getDebugMessage(...)");
        repository.billingDebugMessage = debugMessage;
        int responseCode = billingResult.a_2;
        boolean isExpectedError = true;
        if (responseCode != 0) {
            // indexOf returns -1 when the code is absent from the array, which marks the error as
            // unexpected.
            if (kotlin.collections.ArraysKt.indexOf(new int[]{2, -1, 6, 12, -2}, responseCode) < 0) {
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
     * Does nothing if the client is already connected. Otherwise it starts the client's connect
     * sequence, and the client reports the result, immediate failures too, through d.
     */
    public final void startConnection() {
        if (!this.billingClient.isReady()) {
            c_2.a.f("billingClient startConnection");
            this.billingClient.startConnection(this);
        }
    }

    /** The service connection dropped: reconnects after the current delay, which doubles each retry. */
    @Override
    public final void onBillingServiceDisconnected() {
        c_2.a.f("onBillingServiceDisconnected");
        // A new main-looper Handler posts BillingRetryTask with flag 1 after reconnectDelay
        // milliseconds, for example one second at the default 1000.
        new Handler(Looper.getMainLooper()).postDelayed(new BillingRetryTask(this, 1), this.reconnectDelay);
    }

    /** Closes the connection to Play's billing service (the activity is destroyed). */
    public final void endConnection() {
        // The isReady guard makes a second call, or a call before any connection opened, do
        // nothing.
        if (this.billingClient.isReady()) {
            c_2.a.f("billingClient endConnection");
            this.billingClient.endConnection();
        }
    }

    /** Opens the purchase screen for productId (see launchBillingFlow). */
    public final void purchase(Activity activity, String productId) {
        launchBillingFlow(activity, productId);
    }

    /**
     * Handles the setup result: it resets the retry delay, marks setup as finished and stores the
     * code and message for launchBillingFlow's error mapping. Only code 0 goes on to load product
     * details. Code 3 shows a toast if a purchase screen was already requested. Every other code
     * is only logged.
     */
    public final void d(h7.f_2 billingResult) {
        rg.d_2.i(billingResult, "billingResult");
        xh.a logger = c_2.a;
        logger.f("onBillingSetupFinished with code " + billingResult.a_2 + " and message: " + billingResult.b);
        this.reconnectDelay = 1000L;
        this.billingSetupFinished = true;
        this.billingResponseCode = billingResult.a_2;
        String debugMessage = billingResult.b;
        rg.d_2.h(debugMessage, "getDebugMessage(...)");
        this.billingDebugMessage = debugMessage;
        int responseCode = billingResult.a_2;
        if (responseCode != 0) {
            if (responseCode != 3) {
                logger.f(billingResult.b);
                return;
            }
            logger.f(billingResult.b);
            if (this.billingFlowLaunched) {
                Toast.makeText(this.context, this.context.getString(R.string.billing_service_unavailable), 1).show();
            }
            return;
        }
        logger.f("queryProductDetails");
        // Starts BillingRepository$queryProductDetails$1 through rg.d_2.o with a scope on the IO
        // dispatcher, so the query runs off the calling thread and this method returns at once.
        rg.d_2.o(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, null, new BillingRepository$queryProductDetails$1(this, null), 3);
    }

    /**
     * Sends each result code down its own path. Code 0 with a non-null list goes to
     * processPurchases. Code 7 triggers queryPurchases to fetch owned purchases again instead of
     * using list. Code -1 reconnects. Codes 1, 2 and 12 and any unknown code are only logged.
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
            // A code-0 result with a null list is ignored, so nothing in the account changes.
            if (list != null) {
                processPurchases(list);
                return;
            }
            return;
        }
        c_2.a.f("onPurchasesUpdated: SERVICE_DISCONNECTED");
        // Reconnects only when the client is not ready; the setup outcome then arrives in d.
        startConnection();
    }

    /**
     * Runs in two passes. The first pass keeps the purchases whose signature checks out, logs
     * pending ones and drops the rest. The second pass, over the valid set, consumes SMS packages,
     * acknowledges subscriptions and records which subscription product is active. Afterwards,
     * unless an SMS package was handled in this call, it writes the subscription state, logs
     * analytics and sets the user_type property.
     */
    public final void processPurchases(List list) {
        try {
            // Without a current user there is no database node to write to, so nothing is
            // processed at all, not even signature checks.
            User user = (User) userDataSource.userStream.getValue();
            int smsConsumed = 0;
            if (user == null) {
                c_2.a.f("process purchases: user is null");
                return;
            }
            DatabaseReference userRef = FirebaseDatabase.getInstance().getReference("users").child(user.getId());
            c_2.a.f("process purchases: " + list);
            // A HashSet, so the second pass visits valid purchases in no defined order.
            HashSet validPurchases = new HashSet(list.size());
            Iterator iterator = ((Iterable) list).iterator();
            while (true) {
                boolean hasNext = iterator.hasNext();
                // Reset to 1 on every iteration; 1 means the purchase is still a candidate, 0
                // means it was rejected and 2 means pending.
                int status = 1;
                if (!hasNext) {
                    break;
                }
                m_2 purchase = (m_2) iterator.next();
                // A missing purchaseState defaults to 1, which is not 4, so such a purchase is
                // still checked. For example, a state of 0 takes this branch, while a state of 4
                // skips to the pending check below.
                if ((purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1) {
                    String originalJson = purchase.a;
                    rg.d_2.h(originalJson, "getOriginalJson(...)");
                    // Verifies the purchase signature against the app's public key.
                    verified: {
                        rejected: {
                            String publicKeyBase64;
                            String signature;
                            // The key and the signature are assigned inside the condition, so an
                            // empty original JSON stops the check before they are read, and any of
                            // the three being empty counts as a rejection.
                            if (!TextUtils.isEmpty(originalJson) && !TextUtils.isEmpty(publicKeyBase64 = base64PublicKey) && !TextUtils.isEmpty(signature = purchase.b)) {
                                PublicKey publicKey;
                                try {
                                    byte[] keyBytes = Base64.decode(publicKeyBase64, 0);
                                    publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
                                    rg.d_2.f(publicKey);
                                } catch (NoSuchAlgorithmException ex) {
                                    // A missing RSA or SHA1withRSA algorithm is wrapped as
                                    // unchecked and escapes the method, ending the whole batch.
                                    throw new RuntimeException(ex);
                                } catch (InvalidKeySpecException ex) {
                                    String s1 = "Invalid key specification: " + ex;
                                    c_2.a.n(s1);
                                    // A key that cannot be parsed throws a checked IOException,
                                    // which reaches the outer catch and is rethrown by
                                    // sneakyThrow, so no purchase in the list is processed.
                                    throw new IOException(s1);
                                }
                                byte[] signatureBytes;
                                try {
                                    signatureBytes = Base64.decode(signature, 0);
                                    rg.d_2.f(signatureBytes);
                                } catch (IllegalArgumentException ex) {
                                    c_2.a.n("Base64 decoding failed.");
                                    // A signature that is not valid Base64 rejects only this
                                    // purchase; the loop moves on to the next one.
                                    break rejected;
                                }
                                try {
                                    Signature verifier = Signature.getInstance("SHA1withRSA");
                                    verifier.initVerify(publicKey);
                                    byte[] bytes = originalJson.getBytes(kotlin.text.Charsets.UTF_8);
                                    rg.d_2.h(bytes, "this as java.lang.String).getBytes(charset)");
                                    verifier.update(bytes);
                                    // The only exit that keeps the purchase: a signature over the
                                    // UTF-8 bytes of the original JSON that verifies skips the
                                    // status reset below.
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
                        // Reached by every rejection path (missing data, bad Base64, a failed
                        // verify, a key or signature exception), marking this purchase as not
                        // valid.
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
                // A purchase whose state is 4 always lands here with status 2 and is only logged,
                // neither added to validPurchases nor treated as invalid.
                if (status == 2) {
                    c_2.a.f(com.google.i18n.phonenumbers.b_2.k("Received a pending purchase: ",
                            new com.google.gson.Gson().toJson(purchase)));
                    continue;
                }
                c_2.a.f(com.google.i18n.phonenumbers.b_2.k("Received an invalid purchase: ",
                        new com.google.gson.Gson().toJson(purchase)));
            }
            c_2.a.f("valid purchases: " + validPurchases);
            // subscribedProductId stays null unless a valid subscription purchase with an order id
            // is handled, and null later tells setSubscribed and the unsubscribe check that no
            // subscription is active.
            String subscribedProductId = null;
            m_2 subscriptionPurchase = null;
            for (m_2 purchase : (HashSet<m_2>) validPurchases) {
                String orderId = purchase.c.optString("orderId");
                // An empty orderId becomes null, and a purchase without an order id is skipped
                // entirely: it is not consumed or acknowledged and does not count as a
                // subscription.
                if (TextUtils.isEmpty(orderId)) {
                    orderId = null;
                }
                if (orderId != null) {
                    Set processedOrderIds = this.processedOrderIds;
                    // Order ids already handled earlier in this object's lifetime are skipped, so
                    // a repeated update does not consume or acknowledge the same order again.
                    if (!processedOrderIds.contains(orderId)) {
                        Throwable error;
                        failed: {
                            failedEarly: {
                                Sku monthly;
                                boolean isMonthly;
                                Sku yearly;
                                boolean isYearly;
                                try {
                                    // Tests the purchase's product ids against both subscription
                                    // SKUs; an exception here skips straight to the error toast
                                    // without recording the order id.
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
                                BillingClient client = this.billingClient;
                                handled: {
                                    try {
                                        // A purchase that is neither subscription is consumed only
                                        // if it holds the SMS product; any other product falls
                                        // through and still has its order id recorded.
                                        if (!isMonthly && !isYearly) {
                                            if (purchase.a().contains(Sku.SMS_2.getProductId())) {
                                                // Set before the consume request is built, so even a
                                                // failed request stops the subscription-state writes
                                                // after the loop for this whole call.
                                                smsConsumed = 1;
                                                c_2.a.f("consumeAsync");
                                                ConsumeParams.Builder consumeBuilder = ConsumeParams.newBuilder();
                                                // Uses the "token" field if present, otherwise
                                                // "purchaseToken".
                                                String token = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
                                                consumeBuilder.setPurchaseToken(token);
                                                if (token == null) {
                                                    throw new IllegalArgumentException("Purchase token must be set");
                                                }
                                                ConsumeParams consumeParams = consumeBuilder.build();
                                                // The consume result is delivered asynchronously to
                                                // SmsCreditListener, which receives the user, the
                                                // user's node, the purchase and the order id.
                                                client.consumeAsync(consumeParams, new SmsCreditListener(user, userRef, this, purchase, orderId));
                                                smsConsumed = 1;
                                            }
                                            break handled;
                                        }
                                        // Yearly wins when a purchase holds both SKUs. Across
                                        // several valid subscription purchases, the last one
                                        // visited decides the value, and the visiting order is not
                                        // fixed.
                                        if (isYearly) {
                                            subscribedProductId = yearly.getProductId();
                                        } else {
                                            subscribedProductId = monthly.getProductId();
                                        }
                                        // autoRenewing defaults to false when the field is absent.
                                        user.getPayments().setAutoRenewing(userRef, purchaseJson.optBoolean("autoRenewing"));
                                    } catch (Exception ex) {
                                        error = ex;
                                        break failedEarly;
                                    }
                                    try {
                                        // A missing "acknowledged" field counts as already
                                        // acknowledged, so no request is sent.
                                        if (!purchaseJson.optBoolean("acknowledged", true)) {
                                            c_2.a.f("acknowledgePurchase");
                                            AcknowledgePurchaseParams.Builder acknowledgeBuilder = AcknowledgePurchaseParams.newBuilder();
                                            String token = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
                                            acknowledgeBuilder.setPurchaseToken(token);
                                            if (token == null) {
                                                throw new IllegalArgumentException("Purchase token must be set");
                                            }
                                            // Copied into a new local because orderId is
                                            // reassigned above, and the lambda can only capture an
                                            // effectively final variable.
                                            String acknowledgedOrderId = orderId;
                                            client.acknowledgePurchase(acknowledgeBuilder.build(), result ->
                                                    c_2.a.f("acknowledgePurchase " + acknowledgedOrderId + ": " + result.getResponseCode()));
                                        } else {
                                            c_2.a.f("acknowledgePurchase is already acknowledged");
                                        }
                                        subscriptionPurchase = purchase;
                                    } catch (Exception ex) {
                                        error = ex;
                                        // Kept even when acknowledging throws, so the analytics
                                        // step below still sees this purchase; the order id is not
                                        // recorded, so a later update retries it.
                                        subscriptionPurchase = purchase;
                                        break failed;
                                    }
                                }
                                try {
                                    // Reached after an SMS consume, a non-SMS, non-subscription
                                    // purchase, or a subscription acknowledge; continue skips the
                                    // error report that follows.
                                    processedOrderIds.add(orderId);
                                    continue;
                                } catch (Exception ex) {
                                    error = ex;
                                }
                            }
                        }
                        // Shared failure path for this purchase: the error is passed to c_2.a.d
                        // and its message is shown as a long toast, and the loop then moves to the
                        // next purchase.
                        c_2.a.d(error);
                        String message = error.getMessage();
                        Toast.makeText(this.context, message, 1).show();
                    }
                }
            }
            // Subscription state is written only when no SMS purchase was handled in this call, so
            // a list holding both leaves the subscription state untouched until a later update.
            if (smsConsumed == 0) {
                boolean subscribed = user.getPayments().getSubscribed();
                Analytics analytics = this.analytics;
                reported: {
                    // The account was marked subscribed, but this list held no valid subscription,
                    // so the premium settings are turned off and the hash is cleared.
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
                                // No matching product details means no analytics event, but
                                // setSubscribed below still runs.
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
                            // An unrecognised product id is logged and then reported as a monthly
                            // subscription.
                            event = new MonthlySubscriptionEvent();
                        }
                        analytics.logSubscription(subscriptionPurchase, details, event);
                    }
                }
                c_2.a.f(com.google.i18n.phonenumbers.b_2.k("setSubscribed: ", subscribedProductId));
                // Receives null when no subscription was found in this call, which is how the
                // unsubscribed state is stored.
                user.getPayments().setSubscribed(userRef, subscribedProductId);
                Payments payments = user.getPayments();
                rg.d_2.i(payments, "payments");
                String userType;
                // The property is read after setSubscribed, with subscriber taking precedence over
                // buyer. For example, an account that is not subscribed and has smsSpent of 2.0 is
                // tagged "buyer".
                if (payments.getSubscribed()) {
                    userType = "subscriber";
                } else if (payments.getSmsSpent() > 0.0) {
                    userType = "buyer";
                } else {
                    userType = "user";
                }
                analytics.firebaseAnalytics.setUserProperty("user_type", userType);
                FirebaseCrashlytics.getInstance().setCustomKey("user_type", userType);
            }
        } catch (Throwable throwable) {
            // Rethrows any throwable unchanged, including the checked IOException from key
            // parsing, without declaring it on the method.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Returns at once; BillingRepository$queryPurchases$1 runs on an IO-dispatcher scope handed to
     * rg.d_2.o.
     */
    public final void queryPurchases() {
        c_2.a.f("queryPurchases ");
        rg.d_2.o(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, null, new BillingRepository$queryPurchases$1(this, null), 3);
    }

    /**
     * Needs product details for productId to have been loaded already. If they are missing, it
     * maps billingResponseCode to a toast and returns. Otherwise it logs a begin-checkout event,
     * picks a subscription offer token if there is one, schedules BillingRetryTask with flag 0,
     * and opens the Play purchase screen for this activity.
     */
    public final void launchBillingFlow(Activity activity, String productId) {
        rg.d_2.i(productId, "productId");
        c_2.a.f("launchBillingFlow for " + productId + ", productDetailsList size: " + productDetailsList.size());
        k_2 productDetails = null;
        try {
            Iterator iterator = productDetailsList.iterator();
            productDetails = null;
            // The loop has no break, so if several entries share the id, the last one is used.
            while (iterator.hasNext()) {
                k_2 candidate = (k_2) iterator.next();
                if (rg.d_2.c(candidate.c, productId)) {
                    productDetails = candidate;
                }
            }
        } catch (Exception e) {
            // An error while searching is reported and treated like a missing product.
            c_2.a.d(e);
        }
        if (productDetails == null) {
            xh.a logger = c_2.a;
            logger.g(new Warning("Code: " + billingResponseCode + ", message: " + billingDebugMessage));
            int responseCode = billingResponseCode;
            Context context = this.context;
            String message;
            // Maps the last recorded code to a message. -2 gives the outdated text, -1 and 12 the
            // disconnected text, 0, 2 and 3 the unavailable text, and 6 the internal-error text.
            // For example, a setup that returned 0 but loaded no matching product shows
            // "unavailable"; any other code, including the initial Integer.MIN_VALUE, shows
            // billingDebugMessage.
            if (responseCode != -2) {
                if (responseCode != -1) {
                    if (responseCode == 0 || responseCode == 2 || responseCode == 3) {
                        message = context.getString(R.string.billing_service_unavailable);
                        rg.d_2.h(message, "getString(...)");
                    } else if (responseCode == 6) {
                        message = context.getString(R.string.billing_service_internal_error);
                        rg.d_2.h(message, "getString(...)");
                    } else if (responseCode != 12) {
                        logger.d(new Warning("Cannot launch billing flow"));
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
            Toast.makeText(context, message, 1).show();
            return;
        }
        // The begin-checkout event is chosen by product id; an id matching none of the three SKUs
        // logs no event but still launches.
        boolean isSmsPackage = rg.d_2.c(productId, Sku.SMS_2.getProductId());
        Analytics analytics = this.analytics;
        if (isSmsPackage) {
            analytics.logBeginCheckout(new SmsPackageEvent());
        } else if (rg.d_2.c(productId, Sku.SUBSCRIBE_MONTHLY.getProductId())) {
            analytics.logBeginCheckout(new MonthlySubscriptionEvent());
        } else if (rg.d_2.c(productId, Sku.SUBSCRIBE_YEARLY.getProductId())) {
            analytics.logBeginCheckout(new YearlySubscriptionEvent());
        }
        ArrayList offers;
        j_2 firstOffer;
        String offerToken;
        // Only products whose d is "subs" get an offer token, taken from the first entry of h;
        // other products, or subscriptions without offers, pass none.
        if (rg.d_2.c(productDetails.d, "subs") && (offers = productDetails.h) != null && (firstOffer = (j_2) kotlin.collections.CollectionsKt.firstOrNull((List) offers)) != null) {
            offerToken = firstOffer.b;
        } else {
            offerToken = null;
        }
        this.billingFlowLaunched = true;
        // BillingRetryTask with flag 0 runs on the main looper 1,200,000 ms (20 minutes) after the
        // purchase screen is requested.
        new Handler(Looper.getMainLooper()).postDelayed(new BillingRetryTask(this, 0), 1200000L);
        // The one-time product's offer token is taken from its details by the builder.
        BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
        paramsBuilder.setProductDetails(productDetails.e);
        if (offerToken != null) {
            paramsBuilder.setOfferToken(offerToken);
        }
        // The flow is launched for exactly one product.
        List productDetailsParamsList = java.util.Collections.singletonList(paramsBuilder.build());
        BillingFlowParams flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).build();
        this.billingClient.launchBillingFlow(activity, flowParams);
    }

    /**
     * Type erasure turns the cast to T into a no-op, so the original throwable, checked or not, is
     * thrown unchanged. The RuntimeException return type only lets callers write throw
     * sneakyThrow(...); it never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
