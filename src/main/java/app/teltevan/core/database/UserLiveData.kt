/*
 * Keeps database listeners for the signed-in Firebase user attached while this LiveData is
 * observed, and detaches them when it is not. onActive uses the companion's currentUser, else
 * auth.f, else starts a sign-in whose task goes to SignInListener. connectToDatabase passes the
 * uid to the crashlytics and measurement objects, sets currentUser and calls loadUser. loadUser's
 * listener writes a new User or a new session when either is missing. For a complete user it calls
 * setOnline, registers device and session listeners, and creates the billing repository once;
 * currentUser and billingRepository sit in the companion, shared by every instance.
 */
package app.teltevan.core.database

import a0.h0_2
import android.annotation.SuppressLint
import android.content.Context
import androidx.camera.camera2.internal.s_2
import androidx.lifecycle.LiveData
import app.teltevan.core.analytics.Analytics
import app.teltevan.core.billing.BillingRepository
import app.teltevan.core.model.User
import app.teltevan.core.model.UserWithSession
import app.teltevan.core.utils.extensions.getDeviceId
import com.google.android.gms.internal.firebase_auth_api.qf_2
import com.google.android.gms.internal.firebase_auth_api.te_2
import com.google.android.gms.internal.measurement.f1_2
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.internal.zzr
import com.google.firebase.auth.internal.zzx
import com.google.firebase.database.core.y_2
import com.google.firebase.messaging.FirebaseMessaging
import java.util.Locale
import v4.AppPrefs
import yh.a_2

class UserLiveData(
    val context: Context,
    val bus: ph.b_2,
    val analytics: Analytics,
    val gson: com.google.gson.h_2,
    val prefs: AppPrefs
) : LiveData<UserWithSession>() {

    /**
     * Current listener on users/<uid>; onInactive and the next loadUser hand it to g on that path
     * before it is dropped or replaced.
     */
    var valueListener: xd.o_2? = null
    /**
     * Session id with its listener, kept so the pair can be handed to g on sessions/<id> when the
     * session is re-watched or the LiveData goes inactive.
     */
    var currentSession: Pair<String, xd.o_2>? = null
    var devicePresence: DeviceValueEventListener? = null
    /**
     * Keeps a second onActive from starting another sign-in while auth.f is still null.
     */
    var registering = false
    /**
     * True only between onActive and onInactive; snapshot callbacks check it and drop updates that
     * arrive while inactive.
     */
    var active = false
    var loaded = false
    /**
     * Set when a sign-in starts; loadUser then reads the user once and attaches valueListener only
     * after that read succeeds.
     */
    var pendingWrite = false

    override fun onActive() {
        a_2.a.g("UserLiveData onActive $this")
        active = true
        // Held in the companion, so once any instance has connected, later activations skip
        // sign-in entirely.
        val user = currentUser
        if (user != null) {
            connectToDatabase(user)
        } else {
            a_2.a.g("firebaseAuth")
            val auth = FirebaseAuth.getInstance()
            val authUser = auth.f
            if (authUser == null) {
                a_2.a.g("registering new user")
                if (registering) return
                registering = true
                pendingWrite = true
                // anonymous sign-in
                val signedInUser = auth.f
                val authTask = if (signedInUser != null && signedInUser.s0()) {
                    val anonymousUser = auth.f as zzx
                    anonymousUser.y = false
                    na.m_2.e(zzr(anonymousUser))
                } else {
                    val authApi = auth.e
                    val app = auth.a
                    val resultCallback = jd.n_2(auth)
                    val tenantId = auth.i
                    val request: qf_2 = te_2(tenantId)
                    request.e(app)
                    request.d(resultCallback)
                    authApi.a(request)
                }
                // Either branch yields a task; SignInListener gets its outcome together with this
                // instance and auth.
                authTask.d(SignInListener(this, auth))
            } else {
                connectToDatabase(authUser)
            }
        }
    }

    override fun onInactive() {
        active = false
        a_2.a.g("UserLiveData onInactive $this")
        // Without a user nothing was attached, so this early return also skips the billing
        // teardown and leaves billingRepository as it is.
        val user = currentUser ?: return
        valueListener?.let {
            h0_2.k("users")
                .k(user.r0())
                .g(it)
            valueListener = null
        }
        currentSession?.let {
            h0_2.k("sessions")
                .k(it.first)
                .g(it.second)
            currentSession = null
        }
        devicePresence?.let {
            h0_2.k("devices")
                .k(getDeviceId(context))
                .g(it)
            devicePresence = null
        }
        billingRepository?.let {
            a_2.a.g("billingClient endConnection")
            // Disconnects only when showErrorToast is false and M() on the client is true; b is
            // set to 3 in finally even if a step throws.
            if (!it.showErrorToast && it.billingClient.M()) {
                a_2.a.g("billingClient endConnection successful")
                // disconnect the billing client from its service
                val billingClient = it.billingClient
                try {
                    billingClient.e.d()
                    if (billingClient.h != null) {
                        val connection = billingClient.h
                        synchronized(connection.a) {
                            connection.c = null
                            connection.b = true
                        }
                    }
                    if (billingClient.h != null && billingClient.g != null) {
                        com.google.android.gms.internal.play_billing.c_2.f("BillingClient", "Unbinding from service.")
                        billingClient.f.unbindService(billingClient.h)
                        billingClient.h = null
                    }
                    billingClient.g = null
                    val executor = billingClient.s
                    if (executor != null) {
                        executor.shutdownNow()
                        billingClient.s = null
                    }
                } catch (e: Exception) {
                    // errors while disconnecting are ignored
                } finally {
                    billingClient.b = 3
                }
            }
        }
        // Cleared even when no disconnect ran, so the next complete user snapshot builds a fresh
        // BillingRepository.
        billingRepository = null
    }

    fun connectToDatabase(user: FirebaseUser) {
        a_2.a.g("connectToDatabase user: ${user.r0()}")
        val crashlytics = md.e_2.a()
        // Crashlytics user id, updated only when it changed
        val userMetadata = crashlytics.a.g.d
        val sanitizedUid = qd.b_2.a(1024, user.r0())
        val userIdReference = userMetadata.f
        // The comparison and the set happen under one lock on the reference, so only a real change
        // triggers the h_2 task and two callers cannot both report the same change.
        val changed = synchronized(userIdReference) {
            if (sanitizedUid == userMetadata.f.reference) {
                false
            } else {
                userMetadata.f.set(sanitizedUid, true)
                true
            }
        }
        if (changed) {
            userMetadata.b.a(qd.h_2(userMetadata))
        }
        val deviceId = getDeviceId(context)
        crashlytics.a.c("device_id", deviceId)
        val measurement = analytics.firebaseAnalytics.a
        measurement.b(f1_2(measurement, user.r0()))
        // Set before loadUser, so a later onActive on any instance goes straight to
        // connectToDatabase.
        currentUser = user
        loadUser(user.r0())
    }

    fun loadUser(uid: String) {
        a_2.a.g("getUserLive")
        val userRef = androidx.compose.animation.core.i_2.G().a().k("users").k(uid)
        valueListener?.let(userRef::g)
        valueListener = object : xd.o_2 {
            override fun a(error: xd.d_2) {
                a_2.a.d(error.b())
            }

            override fun b(snapshot: xd.c_2) {
                a_2.a.g("user loaded from ValueEventListener")
                // Snapshots arriving after onInactive are ignored.
                if (!active) {
                    return
                }
                val user = snapshot.b(User::class.java)
                a_2.a.g("userUpdated: ${gson.g(user)}")
                val userRef = androidx.compose.animation.core.i_2.G().a().k("users").k(uid)
                // A missing record writes User(uid) with UserCreatedListener, and a record without
                // a session gets generateNewSession and a write with SessionCreatedListener. Only
                // a record with a session reaches the full setup.
                if (user == null) {
                    a_2.a.g("user is empty, making user")
                    analytics.logEvent("sign_up")
                    val newUser = User(uid)
                    userRef.o(
                        newUser,
                        androidx.compose.foundation.lazy.layout.c_2.v(userRef.b, null),
                        UserCreatedListener(this@UserLiveData, uid)
                    )
                } else if (user.session == null) {
                    a_2.a.g("session is empty, generateNewSession")
                    user.generateNewSession(userRef)
                    userRef.o(
                        user,
                        androidx.compose.foundation.lazy.layout.c_2.v(userRef.b, null),
                        SessionCreatedListener(this@UserLiveData, uid)
                    )
                } else {
                    user.setOnline(userRef)
                    val lang = Locale.getDefault().language
                    // Written only on a mismatch: settings lang en on a device whose default
                    // language is de is updated to de.
                    if (user.settings.lang != lang) {
                        user.settings.setLang(userRef, lang)
                    }
                    val deviceId = getDeviceId(context)
                    val devicesRef = androidx.compose.animation.core.i_2.G().a().k("devices").k(deviceId)
                    // Each complete snapshot registers a new device listener, so the previous one
                    // is first handed to g on the same path.
                    devicePresence?.let(devicesRef::g)
                    val devicePresence = DeviceValueEventListener(
                        deviceId, user, devicesRef, userRef
                    )
                    this@UserLiveData.devicePresence = devicePresence
                    devicesRef.c(devicePresence)

                    // Runs once per activation: billingRepository stays set until onInactive
                    // clears it, so later snapshots skip billing, the user_id preference and the
                    // token fetch.
                    if (billingRepository == null) {
                        val repository = BillingRepository(
                            context.applicationContext,
                            bus,
                            analytics,
                            user
                        )
                        billingRepository = repository
                        repository.startConnection()

                        prefs.sharedPreferences.edit().putString("user_id", user.id).apply()

                        try {
                            val messaging = synchronized(FirebaseMessaging::class.java) {
                                FirebaseMessaging.getInstance(xc.d_2.e())
                            }
                            // FCM token, from the instance id if present
                            val instanceId = messaging.b
                            // If messaging.b is set, its b() task is used; otherwise an s_2 job on
                            // messaging.h completes a k_2 source. Either task's value goes to
                            // setFcmToken.
                            val tokenTask = if (instanceId != null) {
                                instanceId.b()
                            } else {
                                val tokenSource = na.k_2<String>()
                                messaging.h.execute(s_2(3, messaging, tokenSource))
                                tokenSource.a
                            }
                            tokenTask.h { fcmToken ->
                                user.setFcmToken(userRef, fcmToken)
                            }
                        } catch (e: Exception) {
                            // A failure here is handed to a_2.a.d and doesn't stop the session
                            // setup below.
                            a_2.a.d(e)
                        }
                    }

                    a_2.a.g("getSession")
                    val sessionRef = androidx.compose.animation.core.i_2.G().a()
                        .k("sessions").k(user.session!!)
                    // The previous session listener is handed to g first, even if the session id
                    // is unchanged.
                    currentSession?.let {
                        h0_2.k("sessions")
                            .k(it.first)
                            .g(it.second)
                    }
                    val eventTime = System.currentTimeMillis()
                    val sessionUser = h0_2.k("users")
                        .k(user.id)
                    val sessionEventListener = SessionValueEventListener(
                        user,
                        sessionUser,
                        this@UserLiveData,
                        eventTime,
                        sessionRef
                    )
                    currentSession = Pair(user.session!!, sessionEventListener)
                    sessionRef.b(currentSession!!.second)
                }
            }
        }
        // After a fresh sign-in, a one-off read of userRef runs first, with UserFetchListener also
        // registered on its task. valueListener is attached only in the success callback and only
        // while still active.
        if (pendingWrite) {
            // read the user once before listening for changes
            val repo = userRef.a
            val snapshotSource = na.k_2<xd.c_2>()
            repo.o(y_2(repo, userRef, snapshotSource, repo))
            val snapshotTask = snapshotSource.a
            snapshotTask.e(na.l_2.a, UserFetchListener(this, userRef, uid))
            snapshotTask.h {
                a_2.a.g("user loaded from OnSuccessListener")
                if (active) {
                    // valueListener was assigned earlier in this same call, so the !! holds.
                    userRef.c(valueListener!!)
                }
            }
        } else {
            userRef.c(valueListener!!)
        }
    }

    companion object {
        /**
         * Outlives onInactive and is shared by all instances, so reactivation reuses the user
         * instead of signing in.
         */
        var currentUser: FirebaseUser? = null

        /**
         * Built with the application context rather than an activity's; onInactive clears it, and
         * a complete user snapshot recreates it when null.
         */
        @SuppressLint("StaticFieldLeak")
        var billingRepository: BillingRepository? = null
    }
}
