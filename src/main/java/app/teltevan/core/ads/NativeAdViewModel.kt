/*
 * Holds native ad state for a Compose screen and reloads ads on a timer while the screen is
 * visible. loadAd builds an ad loader with a listener for loaded ads and an ad listener whose
 * failure callback calls updateAd. updateAd waits one minute in viewModelScope, then calls loadAd
 * again unless onCleared has set cleared. Both methods return early when visible is false, so the
 * retry cycle stops once the screen hides.
 */
package app.teltevan.core.ads

import android.content.Context
import android.os.RemoteException

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.android.gms.internal.ads.zzbsk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import u8.b_2
import u8.d_2
import u8.j_2

import yh.a_2

class NativeAdViewModel : ViewModel() {

    val nativeAd: MutableState<j9.e_2?> = mutableStateOf(null)
    val visible: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Set by onCleared; a delayed reload that is still pending checks it and skips loading after
     * the view model has been cleared.
     */
    var cleared = false

    val isVisible: Boolean
        get() = visible.value

    /** The key the banner's load effect runs under: it changes when the screen shows or hides. */
    fun loadKey(): Boolean = visible.value

    fun loadAd(context: Context) {
        if (!isVisible) {
            a_2.a.g("don't loadAd, screen is not visible")
            return
        }
        a_2.a.g("loadAd")
        val builder = d_2(context, "YOUR_AD_UNIT_ID")
        val listener = NativeAdLoadedListener(this, context)
        try {
            builder.b.zzk(zzbsk(listener))
        } catch (e: RemoteException) {
        }
        val adListener = object : b_2() {
            override fun onAdFailedToLoad(adError: j_2) {
                val code = adError.a
                // Only error code 2 is logged, but every failure calls updateAd, which retries
                // after the delay if the screen is still visible.
                if (code == 2) {
                    a_2.a.c("onAdFailedToLoad with code: $code and message: ${adError.b}")
                }
                updateAd(context)
            }
        }
        builder.b(adListener)
        builder.c(j9.g_2(j9.f_2()))
        val adLoader = builder.a()

        adLoader.a(u8.f_2())
    }

    fun updateAd(context: Context) {
        if (!isVisible) {
            a_2.a.g("Don't update ad, screen is not visible")
            return
        }
        a_2.a.g("NativeAd update")
        val scope: CoroutineScope = viewModelScope

        scope.launch {
            // 60000 ms gives one minute between a failed load and the next attempt.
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
