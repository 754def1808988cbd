package app.teltevan.core.model

import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** When a fake call rings: now (no time), the shortest delay chosen, or a clock time today or else tomorrow. */
class FakeCallTest {
	private fun inMinutes(call: FakeCall) = (call.scheduledTime!!.time - System.currentTimeMillis()) / 60_000.0

	@Test
	fun theTriggerTimeFollowsTheChosenOption() {
		assertNull(FakeCall(instantly = true).scheduledTime)
		assertNull(FakeCall(atTime = true).scheduledTime) // at a time, but none picked
		assertEquals(0.25, inMinutes(FakeCall(after15s = true)), 0.02)
		assertEquals(5.0, inMinutes(FakeCall(after5m = true, after1h = true, atTime = true, startTime = 0L)), 0.02)

		val at = Calendar.getInstance().apply { add(Calendar.MINUTE, -10) }
		val tomorrow = inMinutes(FakeCall(atTime = true, startTime = at.timeInMillis))
		assertTrue(tomorrow > 23 * 60 + 49 && tomorrow <= 23 * 60 + 50)
		at.add(Calendar.MINUTE, 70)
		assertEquals(60.0, inMinutes(FakeCall(atTime = true, startTime = at.timeInMillis)), 1.0)
	}
}
