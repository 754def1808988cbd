package app.teltevan.core.utils

import android.app.Activity
import android.content.ContentValues
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import app.nedze.R
import app.teltevan.core.model.ExportTrackingJson
import app.teltevan.core.model.Session
import com.google.android.material.snackbar.Snackbar
import com.google.gson.GsonBuilder
import java.io.File
import java.io.InputStream
import java.net.URL
import kotlin.concurrent.thread
import logging.Logger

/**
 * Exports a session to the Downloads folder, in <app name>/<session id>/: its recordings as
 * session.json (time, place, battery, link of each) and, if asked, every recorded file. Encrypted
 * sessions are decrypted by the caller first.
 */
class Downloader(private val activity: Activity) {

    fun exportSession(view: View, session: Session, includeAllFiles: Boolean) {
        val recordings = session.recordings.orEmpty().values.sortedBy { it.id }
        val json = GsonBuilder().setPrettyPrinting().create().toJson(recordings.map { ExportTrackingJson(it) })
        val folder = activity.getString(R.string.app_name) + "/" + session.id
        thread {
            var saved = true
            try {
                write(folder, "session.json", "application/json", json.byteInputStream())
                if (includeAllFiles) {
                    for (recording in recordings) {
                        val url = recording.url ?: continue
                        val name = recording.file?.substringAfterLast('/') ?: "${recording.id}"
                        URL(url).openStream().use { write(folder, name, "application/octet-stream", it) }
                    }
                }
            } catch (e: Exception) {
                Logger.e(e)
                saved = false
            }
            activity.runOnUiThread {
                val text = if (saved) "${Environment.DIRECTORY_DOWNLOADS}/$folder" else activity.getString(R.string.screen_manage_data_export_failed)
                Snackbar.make(view, text, Snackbar.LENGTH_LONG).show()
            }
        }
    }

    private fun write(folder: String, name: String, mimeType: String, input: InputStream) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/" + folder)
            }
            val resolver = activity.contentResolver
            val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)!!
            resolver.openOutputStream(uri)!!.use { input.copyTo(it) }
        } else {
            @Suppress("DEPRECATION")
            val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), folder)
            dir.mkdirs()
            File(dir, name).outputStream().use { input.copyTo(it) }
        }
    }
}
