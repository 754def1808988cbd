package app.teltevan.core.log

/** A condition worth a look that does not stop the app; logged as a throwable so it is reported. */
class Warning(message: String) : Exception(message)
