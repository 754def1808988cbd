package app.teltevan.core.database

import android.app.Application
import android.os.Looper
import app.teltevan.core.auth.AuthService
import app.teltevan.core.model.Device
import app.teltevan.core.model.SessionLoader
import app.teltevan.core.model.User
import app.teltevan.core.model.UserLoader
import app.teltevan.core.utils.extensions.getDeviceId
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserDataSourceTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private val io = CoroutineScope(Dispatchers.IO)

    /** Database listeners and task callbacks run on the main looper: run it until the work is done. */
    private fun <T> await(work: Deferred<T>): T {
        val deadline = System.currentTimeMillis() + 20_000
        while (!work.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", work.isCompleted)
        @Suppress("OPT_IN_USAGE")
        return work.getCompleted()
    }

    @Test
    fun firstStartSignsInAndWritesTheUserItsSessionAndDevice() {
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(
            context,
            FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("teltevan").setApiKey("key").build(),
        )
        val bus = th.d_2.b()
        val auth = AuthService(context, bus, q6.a(), x6.b_2(context))
        val users = UserDataSource(context, bus, auth, q6.a(), DeviceDataSource(context))
        val subscriber = io.launch { users.userStream.collect {} }

        // Signed in anonymously, created users/<uid>, gave it a session, and sent it.
        val user = await(io.async { users.userStream.first { (it as User?)?.session != null } as User })
        subscriber.cancel()
        assertEquals(FirebaseAuth.getInstance().currentUser!!.uid, user.id)

        // Read back through the app's own loaders.
        val root = FirebaseDatabase.getInstance().reference
        val stored = await(io.async { UserLoader().fetchUser(root.child(User.TABLE_NAME).child(user.id)) })!!
        assertEquals(user.session, stored.session)
        assertNotNull(stored.sessions!![user.session])
        val session = await(io.async { SessionLoader().fetchSession(user.session!!) })!!
        assertEquals(user.id, session.userId)

        // The device record names this user once the sign-in sync ran.
        val deviceRef = root.child("devices").child(getDeviceId(context))
        val device = await(io.async {
            var found: Device? = null
            while (found?.lastUserId != user.id) found = DeviceDataSource(context).getDevice(deviceRef)
            found
        })!!
        assertEquals(listOf(user.id), device.users)
    }
}
