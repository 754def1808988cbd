package app.teltevan.core.service.modules

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger

/** The camera torch of a service: start() flashes SOS in Morse until flashlightJob is cancelled. */
class Flashlight(private val service: LifecycleService) {

    var flashlightJob: Job? = null

    private val cameraManager = service.getSystemService(Context.CAMERA_SERVICE) as CameraManager

    /** Switches the torch of the first camera that has a flash; a device without one stays dark. */
    fun setTorch(on: Boolean) {
        try {
            val cameraId = cameraManager.cameraIdList.firstOrNull {
                cameraManager.getCameraCharacteristics(it).get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
            } ?: return
            cameraManager.setTorchMode(cameraId, on)
        } catch (e: Exception) {
            Logger.error(e)
        }
    }

    fun start() {
        flashlightJob = service.lifecycleScope.launch { runSosFlash(this) }
    }
}
