/*
 * Composable lambda that renders the caller's-name label as Text, looking up
 * screen_fake_call_settings_callers_name in the string resources on each composition.
 */
package app.teltevan.ui.fake_call

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.nedze.R

internal object FakeCallSettingsFragmentLambda1 {

	@JvmField
	val INSTANCE: @Composable () -> Unit = {
		Text(
			(stringResource(R.string.screen_fake_call_settings_callers_name))
		)
	}
}
