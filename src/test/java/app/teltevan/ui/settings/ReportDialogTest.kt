package app.teltevan.ui.settings

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import app.teltevan.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Report a problem (Settings tab): what the user wrote goes out as the text of a send intent. */
@RunWith(RobolectricTestRunner::class)
class ReportDialogTest {
    @Test
    fun theReportCarriesTheProblemTheUserWrote() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dialog = ReportDialogFragment()
        dialog.show(activity.supportFragmentManager, "report")
        shadowOf(Looper.getMainLooper()).idle()

        dialog.binding.dgReEtProblem.setText("The map stays empty")
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("The map stays empty", send.getStringExtra(Intent.EXTRA_TEXT))
    }
}
