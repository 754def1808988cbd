package app.teltevan.core.service.modules

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.teltevan.core.utils.Uploader
import java.io.File

/**
 * Sends what still waits for its upload: each session folder under files/upload (where
 * FileUploader.uploadDir keeps a session's finished recordings) gets one upload pass. Started
 * after a reboot (BootReceiver) and run once the network is there; a file that fails stays for
 * the next pass. Built by the Hilt worker factory (SyncWorkerFactory).
 */
class SyncWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        val uploader = Uploader(applicationContext)
        File(applicationContext.filesDir, UPLOAD_DIR).listFiles()?.filter { it.isDirectory }?.forEach {
            FileListener(it, uploader).upload()
        }
        return Result.success()
    }

    companion object {
        private const val UPLOAD_DIR = "upload"
        private const val WORK_NAME = "sync"

        /** One sync at a time: a start while one is queued or running keeps that one. */
        fun start(context: Context) {
            val request = OneTimeWorkRequestBuilder<SyncWorker>()
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            WorkManager.getInstance(context).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.KEEP, request)
        }
    }
}
