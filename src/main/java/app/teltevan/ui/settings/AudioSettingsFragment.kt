package app.teltevan.ui.settings

import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.nedze.R
import app.teltevan.core.analytics.AnalyticsScreen
import app.teltevan.core.database.UserDataSource
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/** The Settings tab's sheet for what a session records of sound. */
@AndroidEntryPoint
class AudioSettingsFragment : Hilt_AudioSettingsFragment() {

    @Inject
    lateinit var userDataSource: UserDataSource

    override val analyticsScreen: AnalyticsScreen = AnalyticsScreen.AUDIO_SETTINGS

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        dialogView.findViewById<TextView>(R.id.fr_rs_tv_title)!!.setText(R.string.settings_audio_title)
        lifecycleScope.launch {
            // Updates arrive only while the sheet is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                userDataSource.userStream.collect {
                }
            }
        }
    }

    override fun createDialogView(): View = View.inflate(context, R.layout.fragment_recording_settings, null)
}
