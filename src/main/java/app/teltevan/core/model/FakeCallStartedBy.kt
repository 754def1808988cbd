/*
 * Lists what can start a fake call, each constant printing as its lowercase snake_case string.
 */
package app.teltevan.core.model

enum class FakeCallStartedBy(private val started: String) {
    INSTANTLY("instantly"),
    TIME("time"),
    SHAKE("shake"),
    SCREEN_ON("screen_on"),
    UNLOCK("unlock"),
    LOCATION("location");

    override fun toString() = started
}
