package app.teltevan.core.analytics

/**
 * The screens that analytics events are logged for. [value] is the prefix of a screen's events:
 * HOME with the event "fake_call_setup" logs "home_fake_call_setup".
 */
enum class AnalyticsScreen(val value: String) {
    ANTI_THEFT_SETTINGS("anti_theft_settings"),
    CUSTOM_START_SETTINGS("custom_start_settings"),
    EDIT_PASSWORD_DIALOG("edit_password_dialog"),
    EDIT_VALUE_DIALOG("edit_value_dialog"),
    FAKE_CALL("fake_call"),
    FAKE_CALL_SETTINGS("fake_call_settings"),
    HOME("home"),
    INFO_DIALOG("info_dialog"),
    LEGAL_ADVICE_DIALOG("legal_advice_dialog"),
    LIVE("live"),
    LOCATION_SETTINGS("location_settings"),
    MANAGE_DATA("manage_data"),
    MAIN("main"),
    PHOTO_SETTINGS("photo_settings"),
    RECORDINGS("recordings"),
    REMOTE_START("remote_start"),
    REMOTE_START_HISTORY("remote_start_history"),
    REPORT_DIALOG("report_dialog"),
    SETTINGS("settings"),
    SETUP_SOS_SETTINGS("setup_sos_settings"),
    SHARE_SETTINGS("share_settings"),
    SUBSCRIBE_DIALOG("subscribe_dialog"),
    AUDIO_SETTINGS("audio_settings"),
    VIDEO_SETTINGS("video_settings"),
    BLUETOOTH_SETTINGS("bluetooth_settings"),
    PASSWORD_SETTINGS("password_settings"),
    PASSWORD_SESSION_SETTINGS("password_session_settings"),
    SAFETY_CHECK("safety_check"),
}
