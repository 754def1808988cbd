package app.teltevan.ui.settings

/**
 * The base PhotoSettingsFragment names: the bottom sheet base (ui.base.BaseBottomSheetDialogFragment)
 * with its Hilt injection, which the Hilt Gradle plugin would insert as the superclass. Built
 * without the plugin, the sheet extends its Hilt_ base directly.
 */
typealias BaseBottomSheetFragment = Hilt_PhotoSettingsFragment
