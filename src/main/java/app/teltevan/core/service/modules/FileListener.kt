package app.teltevan.core.service.modules

import app.teltevan.core.utils.Uploader
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

class FileListener {
    private var uploadDir: File? = null
    private var uploader: Uploader? = null
    private val uploading = AtomicBoolean(false)
    private val paused = AtomicBoolean(false)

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
