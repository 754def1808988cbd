package app.teltevan.ui.settings

import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import app.nedze.R
import databinding.DialogEnterPasswordBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EditValueConfirmListenerTest {
    private val context = RuntimeEnvironment.getApplication()
    val posted = mutableListOf<Int>()

    @Subscribe
    fun onEvent(event: `EditValueDialog$Companion$ValueChangedEvent`) {
        posted += event.value
    }

    @Before fun register() = EventBus.getDefault().register(this)
    @After fun unregister() = EventBus.getDefault().unregister(this)

    private fun confirm(text: String, oldValue: Int = 30) {
        val binding = DialogEnterPasswordBinding.inflate(LayoutInflater.from(context))
        binding.dgEtValue.setText(text)
        EditValueConfirmListener(binding, DialogFragment(), oldValue, R.string.settings_location_frequency).onClick(null, 0)
    }

    @Test
    fun valuesOutsideOneToThousandAreRefused() {
        for (text in listOf("0", "1001", "-5", "abc", "")) confirm(text)
        assertEquals(emptyList<Int>(), posted)
        assertEquals(context.getString(R.string.edit_value_out_of_range, 1, 1000), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aChangedValueInRangeIsPostedAndAnUnchangedOneIsNot() {
        confirm("1"); confirm("1000"); confirm("30")
        assertEquals(listOf(1, 1000), posted)
    }
}
