package app.teltevan.core.storage

import alarm.AlarmFile
import android.content.Context
import com.google.firebase.storage.FirebaseStorage
import java.io.File

/**
 * The alarm sounds kept on the device (files/alarms), each with its storage reference
 * (alarms/<name>) to download it again from.
 */
class AlarmFilesStore(context: Context) {
    private val folder = File(context.filesDir, FOLDER).apply { mkdirs() }

    val alarmFiles: List<AlarmFile>
        get() = (folder.listFiles() ?: emptyArray()).sortedBy { it.name }.map {
            AlarmFile(it, FirebaseStorage.getInstance().reference.child("$FOLDER/${it.name}"))
        }

    companion object {
        private const val FOLDER = "alarms"
    }
}
