/*
 * Shows a bottom sheet built from the fragment_photo_settings layout and collects the user stream
 * from UserDataSource whenever the fragment is at least STARTED.
 */
package app.teltevan.ui.settings

import android.app.Dialog
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.nedze.R
import app.teltevan.core.analytics.AnalyticsScreen
import app.teltevan.core.database.UserDataSource
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentPhotoSettingsBinding
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PhotoSettingsFragment : BaseBottomSheetFragment() {

    @Inject
    lateinit var userDataSource: UserDataSource

    lateinit var binding: FragmentPhotoSettingsBinding

    override val analyticsScreen: AnalyticsScreen = AnalyticsScreen.PHOTO_SETTINGS

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        // The lateinit binding is assigned here, so reading it before setupDialog runs throws
        // UninitializedPropertyAccessException.
        binding = FragmentPhotoSettingsBinding.bind(dialogView)

        lifecycleScope.launch {
            // The block is launched each time the lifecycle reaches STARTED and cancelled when it
            // falls below, so collection restarts after every stop and start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The stream never completes; collection ends when the lifecycle drops below STARTED
                userDataSource.userStream.collect {
                }
            }
        }
    }

    override fun createDialogView(): View {
        // A null parent means the view gets no layout params from a container at inflation time.
        return View.inflate(context, R.layout.fragment_photo_settings, null)
    }

    companion object

}
