package app.teltevan.core.ads

import android.content.Context
import android.os.RemoteException

import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.lifecycle.m0_2

import com.google.android.gms.internal.ads.ax
import com.google.android.gms.internal.ads.pz
import com.google.android.gms.internal.ads.zzbls

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import r8.b_2
import r8.c_2
import r8.d_2
import r8.g_2

import y8.d0_2
import y8.g2_2
import y8.h2_2
import y8.h_2
import y8.m_2
import y8.t2_2

import yh.a_2

class NativeAdViewModel : m0_2() {

    val nativeAd: ParcelableSnapshotMutableState<Any?> = androidx.compose.animation.core.a_2.j(null)
    val visible: ParcelableSnapshotMutableState<Boolean> = androidx.compose.animation.core.a_2.j(false)

    /**
     * Set only in onCleared and read after the reload delay.
     */
    var cleared = false

    val isVisible: Boolean
        get() = visible.value

    fun loadAd(context: Context) {
        // Together with the same check in updateAd, this stops the reload loop once the screen is
        // hidden. It restarts only when loadAd is called again.
        if (!isVisible) {
            a_2.a.g("don't loadAd, screen is not visible")
            return
        }
        a_2.a.g("loadAd")
        val builder = h_2(m_2.f.b, context, "YOUR_AD_UNIT_ID", ax()).d(context, false) as d0_2
        val listener = NativeAdLoadedListener(this, context)
        try {
            builder.g1(pz(listener))
        } catch (e: RemoteException) {
        }
        val adListener = object : b_2() {
            override fun c(adError: g_2) {
                val code = adError.a
                if (code == 2) {
                    a_2.a.c("onAdFailedToLoad with code: $code and message: ${adError.b}")
                }
                // Every load failure schedules a retry through updateAd, and only code 2 is
                // logged.
                updateAd(context)
            }
        }
        try {
            builder.j3(t2_2(adListener))
        } catch (e: RemoteException) {
        }
        try {
            builder.S0(zzbls(4, false, -1, false, 1, null, false, 0))
        } catch (e: RemoteException) {
        }
        // A RemoteException from builder.a() still yields a loader, so the request below is always
        // issued.
        val adLoader = try {
            c_2(context, builder.a())
        } catch (e: RemoteException) {
            c_2(context, g2_2(h2_2()))
        }

        adLoader.a(d_2(d_2.a_2()))
    }

    fun updateAd(context: Context) {
        if (!isVisible) {
            a_2.a.g("Don't update ad, screen is not visible")
            return
        }
        a_2.a.g("NativeAd update")
        // Reuses the scope stored under the ViewModel's scope tag, creating it on first use, so
        // every delayed reload runs on Dispatchers.Main.immediate under one SupervisorJob.
        val scope: CoroutineScope = (getTag<CoroutineScope>("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY")
            ?: setTagIfAbsent(
                "androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY",
                androidx.lifecycle.e_2(SupervisorJob() + Dispatchers.Main.immediate)
            ))

        scope.launch {
            // The delay is 60000 ms, one minute between reloads. The ViewModel may be cleared
            // meanwhile, so cleared is checked only after the wait.
            delay(60000)
            if (cleared) return@launch
            loadAd(context)
        }
    }

    override fun onCleared() {
        super.onCleared()
        cleared = true
    }
}
