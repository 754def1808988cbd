package app.teltevan.core.utils

import android.content.Context
import android.net.Uri
import app.teltevan.core.model.Session
import app.teltevan.core.model.Tracking
import app.teltevan.core.security.SessionPasswords
import app.teltevan.core.utils.extensions.DateUtils2
import cloud.FirebaseRootHolder
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.storage.z_2
import java.io.File
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.j_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Sends one recorded file of a session to the cloud storage, as <user id>/<session id>/<file name>;
 * the file lies in the session's upload folder (FileUploader.uploadDir). Once stored, the file
 * becomes a recording of the session (its type from the file's extension, its stored path and
 * link, the time it was synced; encrypted when the session has a password) and the local file is
 * deleted. A failed upload keeps the file for the next pass.
 */
class Uploader(private val context: Context) {

    suspend fun upload(file: File) {
        val sessionId = file.parentFile?.name ?: return
        val userId = FirebaseAuth.getInstance().currentUser?.uid ?: return
        val path = "$userId/$sessionId/${file.name}"
        val url = uploadToCloud(file, path) ?: return
        val tracking = Tracking(
            id = recordedAt(file),
            type = typeOf(file),
            file = path,
            url = url.toString(),
            synced = DateUtils2.currentTime(),
        )
        Session.fetchSession(sessionId)?.let { SessionPasswords.protect(context, it, tracking) }
        FirebaseDatabase.getInstance().reference.child(Session.TABLE_NAME).child(sessionId)
            .child(Session.RECORDINGS).push().setValue(tracking).await()
        file.delete()
        Timber.i("uploaded ${file.name} as $path")
    }

    /** The download link of the stored file, or null when the upload or the link failed. */
    suspend fun uploadToCloud(file: File, path: String): Uri? = withContext(Dispatchers.IO) {
        val reference = FirebaseRootHolder.storage().d().a(path)
        suspendCoroutineUninterceptedOrReturn { continuation ->
            val safeContinuation = j_2<Uri?>(continuation.intercepted())
            @Suppress("UNCHECKED_CAST")
            val listener = UploadCompleteListener(file, reference, safeContinuation) as OnCompleteListener<z_2>
            reference.putFile(Uri.fromFile(file)).addOnCompleteListener(listener)
            safeContinuation.b()
        }
    }

    companion object {
        /** Files are named by the time they were recorded (milliseconds), as the recorders name them. */
        fun recordedAt(file: File): Long =
            file.name.substringBefore('.').toLongOrNull() ?: file.lastModified()

        fun typeOf(file: File): String = when (file.extension.lowercase()) {
            "jpg", "jpeg", "png" -> "image"
            "mp4" -> "video"
            else -> "audio"
        }
    }
}
