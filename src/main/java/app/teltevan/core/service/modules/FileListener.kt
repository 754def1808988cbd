package app.teltevan.core.service.modules

import app.teltevan.core.utils.Uploader
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FileListener {
    private var uploadDir: File? = null
    private var uploader: Uploader? = null
    private val uploading = AtomicBoolean(false)
    private val paused = AtomicBoolean(false)

    constructor(uploadDir: File, uploader: Uploader) {
        this.uploadDir = uploadDir
        this.uploader = uploader
    }

    /** Starts a pass unless one runs; a request during a pass is kept for one more pass. */
    fun request(scope: CoroutineScope): Job? {
        if (uploading.getAndSet(true)) {
            paused.set(true)
            return null
        }
        return scope.launch { upload() }
    }

    /**
     * Skips temporary files and empty files, which may still be being written.
     */
    suspend fun upload() {
        uploadDir?.listFiles()?.takeIf {
            it.isNotEmpty()
        }?.let { files ->
            files.forEach {
                if (!it.path.contains(".tmp") && it.length() > 0) {
                    uploader?.upload(it)
                }
            }
        }
        // Cleared before checking paused so a request arriving now is not lost.
        uploading.set(false)
        // A request that came in while uploading triggers another pass
        if (paused.getAndSet(false)) {
            upload()
        }
    }
}
