/*
 * Names the triggers that can start anti-theft mode; toString returns each constant's lowercase
 * string rather than its name.
 */
package app.teltevan.core.model

enum class AntiTheftStartedBy(private val started: String) {
    SCREEN_ON("screen_on"),
    UNLOCK("unlock"),
    WRONG_PASSWORD("wrong_password"),
    POWER_DISCONNECTED("power_disconnected"),
    PROXIMITY("proximity"),
    MOVEMENT("movement");

    override fun toString() = started
}
