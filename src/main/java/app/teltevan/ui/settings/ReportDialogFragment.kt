/*
 * A report dialog built from the dialog_report layout, with report and cancel buttons that are
 * each handled by a ReportDialogClickListener. The input method manager is fetched in onCreate and
 * the binding is set in onCreateDialog. onDestroyView, which runs after both, uses them to hide
 * the keyboard from the problem text field.
 */
package app.teltevan.ui.settings

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.nedze.R
import app.teltevan.core.analytics.AnalyticsScreen
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import databinding.DialogReportBinding

@AndroidEntryPoint
class ReportDialogFragment : BaseDialogFragment() {

    lateinit var inputMethodManager: InputMethodManager

    lateinit var binding: DialogReportBinding

    override val analyticsScreen: AnalyticsScreen = AnalyticsScreen.REPORT_DIALOG

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fetched in onCreate because requireContext throws if the fragment is not yet attached.
        inputMethodManager =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This uses the problem field's window token and no flags, and it depends on binding
        // having been set in onCreateDialog.
        inputMethodManager.hideSoftInputFromWindow(binding.dgReEtProblem.windowToken, 0)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = View.inflate(context, R.layout.dialog_report, null)
        binding = DialogReportBinding.bind(view)

        val builder = MaterialAlertDialogBuilder(requireContext()).apply {
            setView(view)
            setTitle(R.string.screen_settings_send_logs_and_report_problem_button)
            // Both buttons share one listener class, told apart by the int passed in: 0 for report
            // and 1 for cancel.
            setPositiveButton(R.string.popup_report_report_button, ReportDialogClickListener(this@ReportDialogFragment, 0))
            setNegativeButton(R.string.button_cancel, ReportDialogClickListener(this@ReportDialogFragment, 1))
        }
        return builder.create()
    }

}
