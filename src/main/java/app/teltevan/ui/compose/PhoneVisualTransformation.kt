package app.teltevan.ui.compose

/** The phone number field's formatting as the settings screens name it. */
typealias PhoneVisualTransformation = PhoneNumberVisualTransformation
