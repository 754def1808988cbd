/*
 * Reports whether FakeCallService is active by reading isActive.value anew on every call, with
 * nothing cached.
 */
package app.teltevan.ui.main.feature

import app.teltevan.core.service.FakeCallService

internal object FakeCallRunningProvider : () -> Boolean {
    override fun invoke(): Boolean {
        return FakeCallService.isActive.value
    }
}
