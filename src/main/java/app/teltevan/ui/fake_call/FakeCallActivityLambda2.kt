/*
 * Composable lambda showing the vector from FirebaseRootHolder.callIcon() with the content
 * description "answer call".
 */
package app.teltevan.ui.fake_call

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import holders.FirebaseRootHolder

internal object FakeCallActivityLambda2 {

	@JvmField
	val INSTANCE: @Composable () -> Unit = {
		Icon(FirebaseRootHolder.callIcon(), "answer call")
	}
}
