package app.teltevan.ui.settings

import android.content.DialogInterface
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import app.nedze.R
import app.teltevan.ui.main.MainActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Location frequency (Settings tab): the value typed into the edit dialog is handed on to the sheet. */
@RunWith(RobolectricTestRunner::class)
class EditValueDialogTest {
    val posted = mutableListOf<Int>()

    @Subscribe
    fun onEvent(event: `EditValueDialog$Companion$ValueChangedEvent`) {
        posted += event.value
    }

    @Test
    fun theValueTypedIsPosted() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        EventBus.getDefault().register(this)
        val dialog = EditValueDialog()
        dialog.arguments = bundleOf("ARG_TITLE" to R.string.settings_location_frequency, "ARG_VALUE" to 30)
        dialog.show(activity.supportFragmentManager, "EditValueDialog")
        shadowOf(Looper.getMainLooper()).idle()

        val alert = dialog.dialog as AlertDialog
        alert.findViewById<EditText>(R.id.dg_et_value)!!.setText("45")
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        EventBus.getDefault().unregister(this)

        assertEquals(listOf(45), posted)
    }
}
