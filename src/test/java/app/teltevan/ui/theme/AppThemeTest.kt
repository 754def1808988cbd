package app.teltevan.ui.theme

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** AppTheme (ThemeKt, written out with its composer) gives its content the device's dynamic colours. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppThemeTest {
    @Test
    fun contentRunsInTheThemeAndRecomposes() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var primary = Color.Unspecified
        var label by mutableStateOf("a")
        val seen = mutableListOf<String>()
        activity.setContent {
            AppTheme(darkTheme = false) {
                primary = MaterialTheme.colorScheme.primary
                seen += label
                Text(label)
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Color(activity.getColor(android.R.color.system_accent1_600)), primary)
        label = "b"
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("a", "b"), seen)
    }
}
