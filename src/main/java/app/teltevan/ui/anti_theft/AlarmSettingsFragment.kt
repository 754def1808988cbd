package app.teltevan.ui.anti_theft

import android.content.DialogInterface
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.nedze.R
import app.teltevan.core.analytics.AnalyticsScreen
import app.teltevan.core.model.AntiTheft
import app.teltevan.ui.theme.AppTheme
import com.google.firebase.database.FirebaseDatabase
import preferences.Preferences

/**
 * The alarm sheet of anti-theft protection: the alarm sounds on the device, each with a preview
 * (play/stop). Choosing one stores it as the sound the protection plays, with the play alarm action
 * on, in the user's anti-theft settings, which the settings screen reads back from the user stream.
 */
class AlarmSettingsFragment : Hilt_AlarmSettingsFragment() {

    lateinit var prefs: Preferences

    override val analyticsScreen: AnalyticsScreen = AnalyticsScreen.ANTI_THEFT_SETTINGS

    private val viewModel: AlarmSettingViewModel by viewModels()

    private val selectedPath = mutableStateOf<String?>(null)

    override fun createDialogView(): View {
        selectedPath.value = requireArguments().getString(ARG_SELECTED_ALARM_FILE_PATH)
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    AlarmList()
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        viewModel.stopAlarm()
        super.onDismiss(dialog)
    }

    private fun select(path: String) {
        selectedPath.value = path
        trackEvent("alarm_selected")
        val userId = prefs.getUserId() ?: return
        FirebaseDatabase.getInstance().getReference("users").child(userId)
            .child("settings").child("anti_theft")
            .updateChildren(mapOf(AntiTheft.SELECTED_ALARM_FILE_PATH to path, AntiTheft.PLAY_ALARM to true))
    }

    @Composable
    private fun AlarmList() {
        Column(modifier = Modifier.fillMaxWidth().padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 16.dp)) {
            Text(
                text = stringResource(R.string.screen_anti_theft_settings_play_alarm),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 18.sp,
            )
            for (alarmFile in viewModel.alarmFiles) {
                val path = alarmFile.file.path
                val playing = viewModel.currentFileName.value == alarmFile.file.name
                Row(
                    modifier = Modifier.fillMaxWidth().clickable { select(path) },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioButton(selected = selectedPath.value == path, onClick = { select(path) })
                    Text(
                        text = alarmFile.file.nameWithoutExtension,
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colorScheme.onSurface,
                    )
                    IconButton(onClick = {
                        if (playing) viewModel.stopAlarm() else viewModel.playAlarm(requireContext(), alarmFile)
                    }) {
                        Icon(if (playing) Icons.Filled.Stop else Icons.Filled.PlayArrow, contentDescription = null)
                    }
                }
            }
        }
    }

    companion object {
        const val ARG_SELECTED_ALARM_FILE_PATH = "ARG_SELECTED_ALARM_FILE_PATH"

        fun show(fragmentManager: FragmentManager, selectedAlarmFilePath: String?) {
            AlarmSettingsFragment().apply {
                arguments = android.os.Bundle().apply {
                    putString(ARG_SELECTED_ALARM_FILE_PATH, selectedAlarmFilePath)
                }
            }.show(fragmentManager, AlarmSettingsFragment::class.java.name)
        }
    }
}
