package app.teltevan.core.service.modules

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.SystemClock
import app.teltevan.core.service.ShakeListener
import kotlin.math.sqrt

/**
 * Detects a shake with the accelerometer: an acceleration above 2.7 g, at most once per half
 * second. The sensor is listened to only while some listener is added.
 */
class ShakeManager(context: Context) : SensorEventListener {
    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
    private val listeners = mutableListOf<ShakeListener>()
    private var lastShake = -SHAKE_GAP_MS

    @Synchronized
    fun addListener(listener: ShakeListener) {
        if (listener in listeners) return
        listeners.add(listener)
        if (listeners.size == 1) {
            sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let {
                sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI)
            }
        }
    }

    @Synchronized
    fun removeListener(listener: ShakeListener) {
        if (listeners.remove(listener) && listeners.isEmpty()) sensorManager?.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        val gX = event.values[0] / SensorManager.GRAVITY_EARTH
        val gY = event.values[1] / SensorManager.GRAVITY_EARTH
        val gZ = event.values[2] / SensorManager.GRAVITY_EARTH
        if (sqrt(gX * gX + gY * gY + gZ * gZ) < SHAKE_G) return
        val now = SystemClock.elapsedRealtime()
        if (now - lastShake < SHAKE_GAP_MS) return
        lastShake = now
        synchronized(this) { listeners.toList() }.forEach { it.onShake() }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit

    companion object {
        private const val SHAKE_G = 2.7f
        private const val SHAKE_GAP_MS = 500L
    }
}
