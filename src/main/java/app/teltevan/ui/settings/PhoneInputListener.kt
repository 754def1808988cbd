/*
 * Cleans typed phone input before forwarding it, so onPhoneChanged only ever receives plus signs
 * and digits.
 */
package app.teltevan.ui.settings

internal class PhoneInputListener(
    private val onPhoneChanged: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(value: String) {
        // Keep only '+' and digits
        onPhoneChanged(value.replace(Regex("[^+\\d]"), ""))
    }
}
