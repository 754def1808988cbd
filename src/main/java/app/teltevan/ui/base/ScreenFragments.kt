package app.teltevan.ui.base

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.teltevan.core.analytics.AnalyticsScreen

// The Kotlin screens name their analytics screen as a property (override val analyticsScreen),
// which Kotlin can override only where a Kotlin class declares it; the Java bases
// BaseBusFragment and BaseDialogFragment extend these.

abstract class AnalyticsScreenFragment : Fragment() {
    abstract val analyticsScreen: AnalyticsScreen
}

abstract class AnalyticsScreenDialogFragment : DialogFragment() {
    abstract val analyticsScreen: AnalyticsScreen
}
