/*
 * Passes the stored callback and the name "onPreRotaryScrollEvent" to inspectorInfo.b.b when
 * invoked.
 */
package androidx.compose.ui.input.rotary

import androidx.compose.ui.platform.q0_2

class PreRotaryScrollEventInspector(val onPreRotaryScrollEvent: Function1<*, *>) :
    (q0_2) -> Unit {
    override fun invoke(inspectorInfo: q0_2) {
        inspectorInfo.b.b(onPreRotaryScrollEvent, "onPreRotaryScrollEvent")
    }
}
