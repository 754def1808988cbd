package app.teltevan.ui.settings

/**
 * The base ReportDialogFragment names: the dialog base (ui.base.BaseDialogFragment) with its Hilt
 * injection, which the Hilt Gradle plugin would insert as the superclass. Built without the plugin,
 * the dialog extends its Hilt_ base directly.
 */
typealias BaseDialogFragment = Hilt_ReportDialogFragment
