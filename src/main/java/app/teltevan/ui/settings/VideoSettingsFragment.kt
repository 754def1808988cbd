package app.teltevan.ui.settings

import analytics.Analytics
import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView
import app.nedze.R
import app.teltevan.core.analytics.AnalyticsScreen
import app.teltevan.ui.base.BaseBottomSheetDialogFragment

/**
 * The Settings tab's sheet for what a session records of video. It has no Hilt base, so it takes
 * the app's bus (the one instance the component also hands out) and an analytics logger itself.
 */
class VideoSettingsFragment : BaseBottomSheetDialogFragment() {

    override val analyticsScreen: AnalyticsScreen = AnalyticsScreen.VIDEO_SETTINGS

    override fun onAttach(context: Context) {
        super.onAttach(context)
        bus = th.d_2.b()
        analytics = Analytics()
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        dialogView.findViewById<TextView>(R.id.fr_rs_tv_title)!!.setText(R.string.settings_video_title)
    }

    override fun createDialogView(): View = View.inflate(context, R.layout.fragment_recording_settings, null)
}
