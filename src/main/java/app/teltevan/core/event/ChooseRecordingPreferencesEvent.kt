package app.teltevan.core.event

/**
 * Posted by the main screen when the user should choose what a session records; the Settings tab
 * answers it with a hint above the bottom navigation.
 */
class ChooseRecordingPreferencesEvent
