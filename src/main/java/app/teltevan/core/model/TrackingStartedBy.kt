/*
 * Enumerates the sources that can start tracking, from manual and scheduled starts to remote
 * requests, anti-theft and calls.
 */
package app.teltevan.core.model

enum class TrackingStartedBy(private val started: String) {
    MANUAL("manual"),
    MANUAL_UNKNOWN("manual_unknown"),
    SHORTCUT("shortcut"),
    TILE("tile"),
    TIME("time"),
    SHAKE("shake"),
    LOCATION("location"),
    CUSTOM_START_TIME("custom_start_time"),
    CUSTOM_START_LOCATION("custom_start_location"),
    ASSISTANT("assistant"),
    SAFETY_CHECK("safety_check"),
    MANUAL_MAIN_SCREEN("manual_main_screen"),
    REMOTE_EMERGENCY_TRACKING("remote_emergency_tracking"),
    REMOTE_SAFETY_CHECK("remote_safety_check"),
    ANTI_THEFT("anti_theft"),
    CALL("call");

    /**
     * Printing the stored string means REMOTE_SAFETY_CHECK shows as remote_safety_check, while
     * name still returns the uppercase constant name.
     */
    override fun toString() = started
}
