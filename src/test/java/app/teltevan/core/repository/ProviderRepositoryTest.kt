package app.teltevan.core.repository

import android.content.Context
import android.os.Looper
import app.nedze.R
import app.teltevan.core.api.ProviderApi
import app.teltevan.core.api.model.ServerException
import app.teltevan.core.api.model.Status
import app.teltevan.stubs.ProviderServer
import java.io.File
import java.net.ServerSocket
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ProviderRepositoryTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /** The repository as the app's singleton graph builds it: r6.c_2 from the base-URL setting. */
    private fun repository(baseUrl: String): ProviderRepository {
        context.getSharedPreferences(r6.c_2.PREFS, Context.MODE_PRIVATE).edit()
            .putString(r6.c_2.KEY_BASE_URL, baseUrl).commit()
        val client = r6.c_2(context, com.google.gson.g_2().a(), qh.a(HttpLoggingInterceptor.Logger.DEFAULT))
        return ProviderRepository(context, client.b.create(ProviderApi::class.java))
    }

    @Test
    fun legalAdviceIsTheHtmlTheServerServes() {
        val html = File.createTempFile("legal", ".html").apply { writeText("<p>Terms <a href=\"https://example.org\">here</a></p>") }
        ProviderServer(html.toPath(), 0).use { server ->
            val states = runBlocking { repository(server.url()).legalAdviceUrl.toList() }
            assertEquals(listOf(Status.LOADING, Status.SUCCESS), states.map { it.status })
            assertEquals(html.readText(), states.last().data)
        }
    }

    @Test
    fun withoutServerTheAppsNoConnectionErrorIsShown() {
        val port = ServerSocket(0).use { it.localPort }
        val states = runBlocking { repository("http://localhost:$port/").legalAdviceUrl.toList() }
        assertEquals(listOf(Status.LOADING, Status.ERROR), states.map { it.status })
        val message = context.getString(R.string.server_no_connection)
        assertTrue(states.last().error is ServerException.NoConnectionException)
        assertEquals(message, states.last().error!!.message)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(message, ShadowToast.getTextOfLatestToast())
    }
}
