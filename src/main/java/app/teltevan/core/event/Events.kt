package app.teltevan.core.event

/** Asks the main screen to open the anti-theft settings (posted by the anti-theft tile). */
class OpenAntiTheftSettingsEvent

/** The safety check stopped, so no check-in is pending any more. */
class SafetyCheckStoppedEvent
