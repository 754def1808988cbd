package app.teltevan.placepicker

import android.app.Activity
import android.content.Intent
import app.nedze.R
import app.teltevan.core.model.AddressLocationKt
import com.dalbenix.placepicker.PlacePickerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PlacePickerActivityTest {
	private fun picker(addressRequired: Boolean) = Robolectric.buildActivity(
		PlacePickerActivity::class.java,
		Intent(RuntimeEnvironment.getApplication(), PlacePickerActivity::class.java)
			.putExtra("INITIAL_LATITUDE", 48.1).putExtra("INITIAL_LONGITUDE", 11.5)
			.putExtra("ADDRESS_REQUIRED", addressRequired)
	).setup().get()

	@Test
	fun confirmWithoutAnAddressAsksForOneOrReturnsTheCoordinates() {
		val required = picker(true)
		required.findViewById<android.view.View>(R.id.place_picker_confirm)!!.performClick()
		assertFalse(required.isFinishing)
		assertEquals(required.getString(R.string.no_address), ShadowToast.getTextOfLatestToast())

		val optional = picker(false)
		optional.findViewById<android.view.View>(R.id.place_picker_confirm)!!.performClick()
		assertEquals(Activity.RESULT_OK, shadowOf(optional).resultCode)
		val place = AddressLocationKt.toLocation(shadowOf(optional).resultIntent.getParcelableExtra("ADDRESS_INTENT"))
		assertEquals(48.1, place.lat!!, 0.0)
		assertEquals(11.5, place.long!!, 0.0)
	}
}
