package app.teltevan.core.service

/**
 * Delayed action that ends the custom-start service when invoked.
 */
class DelaySessionStartStop(private val service: CustomStartService) : () -> Unit {
    override fun invoke() {
        service.stopSelf()
    }
}
