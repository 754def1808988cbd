package app.teltevan.ui.settings

import android.content.DialogInterface
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.nedze.R
import app.teltevan.idleUntil
import app.teltevan.startMainScreen
import app.teltevan.stubs.ProviderServer
import app.teltevan.ui.dialog.LegalAdviceDialogFragment
import app.teltevan.ui.main.MainActivity
import com.google.firebase.database.FirebaseDatabase
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import preferences.Preferences

/**
 * The settings sheets from the app's start, on the Settings tab. No view of the tab opens a sheet in this source
 * (nothing calls SettingsHandler/SettingsRouter's show or LegalAdviceDialogFragment), so each sheet is
 * shown on the activity's fragment manager as those show calls do.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsSheetsTest {
    private fun settingsTab(): MainActivity = startMainScreen().apply {
        binding.acMnNavBottomNav.selectedItemId = R.id.settings_fragment
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun <T : DialogFragment> MainActivity.open(sheet: T): T {
        sheet.show(supportFragmentManager, sheet.javaClass.name)
        shadowOf(Looper.getMainLooper()).idle()
        return sheet
    }

    @Test
    fun aLocationFrequencyTypedInTheSheetIsSavedForTheUserAndShownOnReturn() {
        val activity = settingsTab()
        val shown = { s: LocationSettingsFragment -> s.dialogView.findViewById<TextView>(R.id.fr_ls_tv_frequency_value)!!.text.toString() }
        var sheet = activity.open(LocationSettingsFragment())
        idleUntil("frequency shown") { shown(sheet).isNotEmpty() }
        // The frequency's edit dialog, with the arguments ByteEncoder.showEditValueDialog gives it.
        val edit = activity.open(EditValueDialog().apply { arguments = bundleOf("ARG_TITLE" to R.string.settings_location_frequency, "ARG_VALUE" to sheet.locationTracking.frequency) })
        (edit.dialog as AlertDialog).findViewById<EditText>(R.id.dg_et_value)!!.setText("45")
        (edit.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        sheet.dismiss()

        val saved = FirebaseDatabase.getInstance().reference.child("users").child(Preferences(activity).getUserId()!!)
            .child("settings").child("location_track").child("frequency").get()
        idleUntil("saved") { saved.isComplete }
        assertEquals(45L, saved.result.value)
        sheet = activity.open(LocationSettingsFragment())
        idleUntil("shown on return") { shown(sheet) == activity.resources.getQuantityString(R.plurals.each_x_minutes, 45, 45) }
    }

    @Test
    fun legalAdviceShowsTheAppsErrorWithoutAServerAndThenTheHtmlTheServerServes() {
        val app = RuntimeEnvironment.getApplication()
        val port = ServerSocket(0).use { it.localPort }
        app.getSharedPreferences(r6.c_2.PREFS, 0).edit().putString(r6.c_2.KEY_BASE_URL, "http://${InetAddress.getLoopbackAddress().hostAddress}:$port/").commit()
        val activity = settingsTab()
        activity.open(LegalAdviceDialogFragment())
        idleUntil("error shown") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.server_no_connection) }

        val html = File.createTempFile("legal", ".html").apply { writeText("<p>Terms of use</p>") }
        ProviderServer(html.toPath(), port).use {
            val dialog = activity.open(LegalAdviceDialogFragment())
            idleUntil("html shown") { dialog.dialog!!.findViewById<TextView>(R.id.dg_la_tv_message)!!.text.toString().trim() == "Terms of use" }
        }
    }
}
