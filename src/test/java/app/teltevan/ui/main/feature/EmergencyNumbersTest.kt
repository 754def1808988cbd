package app.teltevan.ui.main.feature

import android.content.Intent
import android.os.Looper
import java.time.Duration
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import analytics.Analytics
import app.teltevan.core.database.EmergencyNumbersDataSource
import app.teltevan.core.model.EmergencyNumber
import app.teltevan.core.model.EmergencyNumbers
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.teltevan.idleUntil
import preferences.Preferences

/** The emergency numbers card: equal numbers share one button, repeated taps cycle through a service's numbers. */
@RunWith(RobolectricTestRunner::class)
class EmergencyNumbersTest {

    private fun texts(node: SemanticsNode, out: MutableList<Pair<String, SemanticsNode>>) {
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }?.let { out += it.joinToString("") { t -> t.text } to node }
        node.children.forEach { texts(it, out) }
    }

    private fun screen(activity: ComponentActivity): Map<String, SemanticsNode> {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val root = (activity.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content)!!
            .getChildAt(0) as android.view.ViewGroup).getChildAt(0) as ViewRootForTest
        val out = mutableListOf<Pair<String, SemanticsNode>>()
        texts(root.semanticsOwner.rootSemanticsNode, out)
        return out.toMap()
    }

    @Test
    fun equalNumbersMergeAndTapsCycle() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        if (com.google.firebase.FirebaseApp.getApps(app).isEmpty()) com.google.firebase.FirebaseApp.initializeApp(app)
        Firebase.database.getReference("emergency_numbers").setValue(
            EmergencyNumbers(
                mapOf(
                    "XA" to EmergencyNumber("Xaland", listOf("101", "102"), listOf("101", "102"), listOf("103")),
                    "XB" to EmergencyNumber("Xbland", listOf("112"), listOf("112"), listOf("112")),
                )
            )
        )
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        val prefs = Preferences(activity)
        prefs.emergencyNumbersCountryCode = "XA"
        prefs.putBoolean("emergency_numbers_expanded", true)
        val viewModel = EmergencyNumbersViewModel(EmergencyNumbersDataSource(), Analytics(), prefs)
        activity.setContent { EmergencyNumbersFeature(prefs, viewModel).showEmergencyNumbers() }

        // Fire and police are equal: one button for both; the ambulance keeps its own.
        idleUntil("numbers shown") { "Ambulance 103" in screen(activity) }
        val shown = screen(activity)
        val merged = shown.getValue("Fire, police 101 or 102")

        // Taps dial the numbers in turn and start again after the last one.
        val dialed = (1..3).map {
            merged.config[SemanticsActions.OnClick].action!!.invoke()
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_DIAL, intent.action)
            intent.data.toString()
        }
        assertEquals(listOf("tel:101", "tel:102", "tel:101"), dialed)

        // Three equal services show one button with the number alone.
        viewModel.selectCountry("Xbland")
        assertNotNull(screen(activity)[" 112"])
        controller.pause().stop().destroy()

        // Cleared with its screen, the view model stops listening: a later change of the numbers no longer reaches it.
        val store = ViewModelStore()
        ViewModelProvider(store, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST") override fun <T : ViewModel> create(modelClass: Class<T>) = viewModel as T
        })[EmergencyNumbersViewModel::class.java]
        store.clear()
        val before = viewModel.numbers.value
        Firebase.database.getReference("emergency_numbers").child("data").child("XC").setValue(EmergencyNumber("Xcland", listOf("1"), listOf("2"), listOf("3")))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before, viewModel.numbers.value)
    }
}
