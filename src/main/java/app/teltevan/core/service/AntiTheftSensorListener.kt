package app.teltevan.core.service

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import app.teltevan.core.model.AntiTheftStartedBy
import kotlin.math.sqrt

/**
 * The sensor triggers of anti-theft protection. Kind 0 watches the accelerometer: a change of the
 * acceleration beyond the service's movement threshold is movement. Kind 1 watches the proximity
 * sensor: near to far means the phone was taken out of a pocket.
 */
class AntiTheftSensorListener(
    private val service: AntiTheftService,
    private val kind: Int,
) : SensorEventListener {

    private var wasNear = false

    override fun onSensorChanged(event: SensorEvent) {
        if (kind == 0) {
            val (x, y, z) = event.values
            service.previousAcceleration = service.currentAcceleration
            service.currentAcceleration = sqrt(x * x + y * y + z * z)
            val delta = service.currentAcceleration - service.previousAcceleration
            // A low-pass filter over the changes, so one jolt of the table does not count.
            service.movementThreshold = service.movementThreshold * 0.9f + delta
            if (service.movementThreshold > MOVEMENT_THRESHOLD && event.timestamp - service.lastEventTime > MIN_INTERVAL_NS) {
                service.lastEventTime = event.timestamp
                AntiTheftService.startAntiTheftAlarm(service, AntiTheftStartedBy.MOVEMENT)
            }
        } else {
            val near = event.values[0] < event.sensor.maximumRange
            if (wasNear && !near) {
                AntiTheftService.startAntiTheftAlarm(service, AntiTheftStartedBy.PROXIMITY)
            }
            wasNear = near
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit

    companion object {
        private const val MOVEMENT_THRESHOLD = SensorManager.GRAVITY_EARTH / 8
        private const val MIN_INTERVAL_NS = 1_000_000_000L
    }
}
