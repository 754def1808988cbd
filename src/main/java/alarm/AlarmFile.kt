package alarm

import androidx.compose.runtime.mutableStateOf
import com.google.firebase.storage.StorageReference
import java.io.File

/** An alarm sound: its local copy and its place in storage, with its transfer state for the UI. */
data class AlarmFile(val file: File, val reference: StorageReference?) {
    @JvmField val downloading = mutableStateOf(false)
    @JvmField val uploading = mutableStateOf(false)
}
