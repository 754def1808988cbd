package app.teltevan.core.event

/** Posted on the bus when the app cannot go on (sign-in failed); the main activity finishes. */
class CloseAppEvent
