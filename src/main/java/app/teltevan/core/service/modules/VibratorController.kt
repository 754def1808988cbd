package app.teltevan.core.service.modules

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** The vibrator of a service: start() vibrates in long pulses until vibrationJob is cancelled. */
class VibratorController(private val service: LifecycleService) {

    var vibrationJob: Job? = null

    val vibrator: Vibrator? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            (service.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            service.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        }

    fun start() {
        vibrationJob?.cancel()
        vibrationJob = service.lifecycleScope.launch {
            while (true) {
                vibrator?.vibrate(VibrationEffect.createOneShot(PULSE, VibrationEffect.DEFAULT_AMPLITUDE))
                delay(PULSE + PAUSE)
            }
        }
    }

    companion object {
        private const val PULSE = 2000L
        private const val PAUSE = 500L
    }
}
