@file:JvmName("RotaryInputModifierKt")

package androidx.compose.ui.input.rotary

import androidx.compose.animation.core.i_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.InspectableValueKt
import f1.b_2

/**
 * The key that [rotaryInput] passes to the focus aware modifier it creates.
 */
@JvmField
val rotaryScrollParent: androidx.compose.ui.modifier.i_2<f1.a_2<a_2>?> = i_2.Y { null }

/**
 * Returns a [Modifier] that passes rotary scroll events to [onRotaryScrollEvent].
 */
fun rotaryInput(
    onRotaryScrollEvent: (a_2) -> Boolean,
): Modifier {
    // Only rotaryScrollParent is passed as the key, so this handler receives only events routed
    // under it.
    return InspectableValueKt.a(Modifier, f1.a_2<a_2>({ event: b_2 ->
        // Only rotary scroll events are expected under this key.
        if (event !is a_2) {
            // Throwing makes an event that is not a rotary scroll event fail loudly here instead
            // of being dropped.
            throw IllegalStateException("FocusAwareEvent " +
                    "is dispatched to the wrong FocusAwareParent.")
        } else {
            // The callback's Boolean becomes this handler's return value.
            onRotaryScrollEvent.invoke(event)
        }
    }, rotaryScrollParent))
}
