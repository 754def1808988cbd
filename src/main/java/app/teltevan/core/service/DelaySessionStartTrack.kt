package app.teltevan.core.service

import app.teltevan.core.model.TrackingStartedBy

/**
 * Delayed action that starts tracking attributed to the scheduled start time.
 */
class DelaySessionStartTrack(private val service: CustomStartService) : () -> Unit {
    override fun invoke() {
        service.startTracking(TrackingStartedBy.CUSTOM_START_TIME)
    }
}
