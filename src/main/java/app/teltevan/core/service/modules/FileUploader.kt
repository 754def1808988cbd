package app.teltevan.core.service.modules

import android.content.Context
import app.teltevan.core.utils.Uploader
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Starts upload passes over a session's upload folder. Recorders and compressors call upload()
 * when they have finished a file; a call while a pass runs makes FileListener run one more pass
 * after it.
 */
class FileUploader(context: Context, uploadDir: File, private val scope: CoroutineScope) {
    private val fileListener = FileListener(uploadDir, Uploader(context.applicationContext))

    /** The started pass, or null when one is already running. */
    fun upload(): Job? = fileListener.request(scope)

    companion object {
        /** Where a session's recordings wait for their upload: files/upload/<session id>. */
        @JvmStatic
        fun uploadDir(context: Context, sessionId: String): File =
            File(context.filesDir, "upload/$sessionId").apply { mkdirs() }
    }
}
