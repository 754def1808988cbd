/*
 * Holds the state of an alarm-sound chooser. It downloads an alarm file from its storage reference
 * into its local file and plays files through a single MediaPlayer field. playAlarm sets
 * currentFileName to the playing file's name and stopAlarm clears it, and a finished download
 * starts playback only while that name is empty. The player is released when playback completes,
 * when playback setup throws, and when the view model is cleared.
 */
package app.teltevan.ui.anti_theft

import alarm.AlarmFile
import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.teltevan.core.storage.AlarmFilesStore
import xh.c_2

class AlarmSettingViewModel(
    alarmFilesDataSource: AlarmFilesStore
) : ViewModel() {
    private var mediaPlayer: MediaPlayer? = null

    val alarmFiles = alarmFilesDataSource.alarmFiles
    val currentFileName = mutableStateOf("")
    val currentAlarm = mutableStateOf<AlarmFile?>(null)

    /**
     * The local file is deleted and recreated first, so the download writes into an empty file.
     * The downloading flag goes true on the first progress report and false on success or failure.
     */
    fun downloadAlarm(context: Context, alarmFile: AlarmFile) {
        val file = alarmFile.file
        file.delete()
        file.createNewFile()

        c_2.a.f("download ${alarmFile.reference!!.path} to ${file.path}")

        val localFile = Uri.fromFile(file)
        alarmFile.reference!!.getFile(localFile).apply {
            addOnSuccessListener {
                alarmFile.downloading.value = false
                if (currentFileName.value.isEmpty()) {
                    playAlarm(context, alarmFile)
                }
            }
            addOnProgressListener {
                alarmFile.downloading.value = true
            }
            addOnFailureListener {
                alarmFile.downloading.value = false
                c_2.a.f("can't download ${file.path}")
                Toast.makeText(context, it.localizedMessage, Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun playAlarm(context: Context, alarmFile: AlarmFile) {
        c_2.a.f("playAlarm")
        // Releasing any previous player first means starting a new alarm stops the one already
        // playing.
        stopAlarm()

        currentFileName.value = alarmFile.file.name
        try {
            mediaPlayer = MediaPlayer.create(
                context,
                Uri.fromFile(alarmFile.file)
            )
            mediaPlayer?.setOnCompletionListener {
                stopAlarm()
            }
            mediaPlayer?.start()
        } catch (e: Exception) {
            stopAlarm()
        }
    }

    fun onPlaybackCompleted() = stopAlarm()

    fun stopAlarm() {
        c_2.a.f("stopPlaying alarm")
        currentFileName.value = ""
        // The player is reset before it is released. Nulling the field lets a later stop or play
        // skip the released player.
        mediaPlayer?.reset()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    override fun onCleared() {
        stopAlarm()
        super.onCleared()
    }
}
