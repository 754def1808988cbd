package app.teltevan.core.service

import app.teltevan.core.model.TrackingStartedBy

/** A shake while custom start waits starts SOS tracking. */
class ShakeCallback(private val service: CustomStartService, kind: Int) : ShakeListener {
    override fun onShake() {
        service.startTracking(TrackingStartedBy.SHAKE)
    }
}
