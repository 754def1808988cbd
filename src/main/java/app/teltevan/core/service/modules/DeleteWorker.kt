/*
 * Deletes a stored file in the background through WorkManager. start enqueues a one-time request
 * that carries the path. doWork then chooses between two delete calls on
 * FirebaseRootHolder.storage(), depending on whether the path contains a slash, and attaches a
 * completion listener in both cases.
 */
package app.teltevan.core.service.modules

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import androidx.work.WorkerParameters
import cloud.FirebaseRootHolder
import kotlinx.coroutines.coroutineScope
import logging.Logger

class DeleteWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {
    override suspend fun doWork(): Result = coroutineScope {
        Logger.tree.log("DeleteWorker: doWork")
        try {
            // A missing path throws here and is caught below, so the work still ends in success.
            val filePath = inputData.getString("file_path")!!
            if (filePath.contains("/")) {
                val deleteTask = FirebaseRootHolder.storage().d().a(filePath).d()
                deleteTask.addOnCompleteListener(FileLoadListener(this@DeleteWorker, filePath))
            } else {
                deleteFile(filePath)
            }
        } catch (e: Exception) {
            Logger.tree.error(e)
        }

        // Returned as soon as a listener is attached, without waiting for the deletion to finish,
        // and also after a caught exception.
        Result.success()
    }

    private fun deleteFile(filePath: String) {
        Logger.tree.log("delete: $filePath")
        val deleteTaskBis = FirebaseRootHolder.storage().d().a(filePath)
        deleteTaskBis.delete().addOnCompleteListener(TaskCompleteHandler(filePath))
    }

    companion object {
        /** Deletes the stored file at filePath (a session's recording) in the background. */
        fun start(context: Context, filePath: String): OneTimeWorkRequest {
            val request = OneTimeWorkRequest.Builder(DeleteWorker::class.java)
                .setInputData(workDataOf("file_path" to filePath))
                .build()
            WorkManager.getInstance(context).enqueue(request)
            // The request is returned so callers can track the enqueued work by its id.
            return request
        }
    }
}
