/*
 * Switches the torch on and off forever in three groups of three cycles, checking the given scope
 * through ToastUtils.ensureActive before each flash; the loop has no break, so it ends only when a
 * call inside it throws.
 */
package app.teltevan.core.service.modules

import kotlinx.coroutines.x_2
import kotlinx.coroutines.z_2
import util.ToastUtils

// Morse SOS: three short, three long and three short flashes, then a pause.
internal suspend fun Flashlight.runSosFlash(scope: x_2) {
    while (true) {
        repeat(3) {
            ToastUtils.ensureActive(scope)
            setTorch(true)
            z_2.j(1000)
            setTorch(false)
            z_2.j(1000)
        }
        z_2.j(3000)

        // This middle group keeps the torch on for 3000 instead of 1000, while the off gaps stay
        // at 1000.
        repeat(3) {
            ToastUtils.ensureActive(scope)
            setTorch(true)
            z_2.j(3000)
            setTorch(false)
            z_2.j(1000)
        }
        z_2.j(3000)

        repeat(3) {
            ToastUtils.ensureActive(scope)
            setTorch(true)
            z_2.j(1000)
            setTorch(false)
            z_2.j(1000)
        }

        z_2.j(7000)
    }
}
