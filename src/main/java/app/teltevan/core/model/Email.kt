package app.teltevan.core.model

/**
 * An emergency-contact e-mail address; an inactive one is kept in the archive list.
 */
data class Email(val value: String, val isActive: Boolean)
