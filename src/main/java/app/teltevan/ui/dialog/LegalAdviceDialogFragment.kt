/*
 * Shows a Material alert dialog whose message is HTML text from ProviderRepository. onCreateDialog
 * inflates the layout and keeps its binding, while onCreate collects the repository flow whenever
 * the fragment is at least STARTED and writes each non-null result into the message view.
 * Emissions that arrive while binding is still null are dropped.
 */
package app.teltevan.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.nedze.R
import app.nedze.databinding.DialogLegalAdviceBinding
import app.teltevan.core.analytics.AnalyticsScreen
import app.teltevan.core.repository.ProviderRepository
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LegalAdviceDialogFragment : Hilt_LegalAdviceDialogFragment() {

    @Inject
    lateinit var providerRepository: ProviderRepository

    private var binding: DialogLegalAdviceBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            // Collection is cancelled below STARTED and restarted on each start, so the flow is
            // collected again every time.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                providerRepository.getLegalAdviceUrl().collect {
                    // The emitted data is parsed as HTML in legacy mode rather than opened as a
                    // URL.
                    it.data?.let { html -> binding?.dgLaTvMessage?.text = HtmlCompat.fromHtml(html, 0) }
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val root = View.inflate(context, R.layout.dialog_legal_advice, null)
        binding = DialogLegalAdviceBinding.bind(root)
        // Lets taps on links in the HTML message open them.
        binding?.dgLaTvMessage?.movementMethod = LinkMovementMethod.getInstance()

        return MaterialAlertDialogBuilder(requireContext()).apply {
            setView(root)
            setTitle(R.string.screen_settings_legal_tip)
            setPositiveButton(R.string.button_ok) { _, _ -> dismiss() }
        }.create()
    }

    override val analyticsScreen: AnalyticsScreen = AnalyticsScreen.LEGAL_ADVICE_DIALOG

    companion object
}
