/*
 * Holds the anti-theft settings. These are the device events that trigger a response, the
 * responses to run, and an optional alarm sound file path. Each value is tied to a snake_case key
 * from the companion constants, so the same object is read from and written to the Firebase
 * database, and it also travels through Android parcels field by field. isReady combines the
 * trigger and action flags to decide whether the setup can do anything; to do so it checks the
 * alarm file on disk and asks the context whether wrong-password detection works. updateData
 * pushes the current values back under settings/anti_theft.
 */
package app.teltevan.core.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.Exclude
import com.google.firebase.database.PropertyName
import util.canDetectWrongPassword
import java.io.File

/**
 * The field, getter and setter all carry the same PropertyName, so Firebase uses the snake_case
 * key whichever one it reflects on. Every property has a default, which gives the no-argument
 * constructor that CREATOR relies on.
 */
@Keep
data class AntiTheft(
        @field:PropertyName(ON_SCREEN_ON) @get:PropertyName(ON_SCREEN_ON) @set:PropertyName(ON_SCREEN_ON)
        var onScreenOn: Boolean = false,
        @field:PropertyName(ON_UNLOCK) @get:PropertyName(ON_UNLOCK) @set:PropertyName(ON_UNLOCK)
        var onUnlock: Boolean = false,
        @field:PropertyName(ON_WRONG_PASSWORD) @get:PropertyName(ON_WRONG_PASSWORD) @set:PropertyName(ON_WRONG_PASSWORD)
        var onWrongPassword: Boolean = false,
        @field:PropertyName(ON_POWER_DISCONNECTED) @get:PropertyName(ON_POWER_DISCONNECTED) @set:PropertyName(ON_POWER_DISCONNECTED)
        var onPowerDisconnected: Boolean = false,
        @field:PropertyName(ON_PROXIMITY) @get:PropertyName(ON_PROXIMITY) @set:PropertyName(ON_PROXIMITY)
        var onProximity: Boolean = false,
        @field:PropertyName(ON_MOVEMENT) @get:PropertyName(ON_MOVEMENT) @set:PropertyName(ON_MOVEMENT)
        var onMovement: Boolean = false,
        @field:PropertyName(START_EMERGENCY_SHARING) @get:PropertyName(START_EMERGENCY_SHARING) @set:PropertyName(START_EMERGENCY_SHARING)
        var startEmergencySharing: Boolean = false,
        @field:PropertyName(PLAY_ALARM) @get:PropertyName(PLAY_ALARM) @set:PropertyName(PLAY_ALARM)
        var playAlarm: Boolean = false,
        @field:PropertyName(VIBRATE) @get:PropertyName(VIBRATE) @set:PropertyName(VIBRATE)
        var vibrate: Boolean = false,
        @field:PropertyName(FLASHLIGHT) @get:PropertyName(FLASHLIGHT) @set:PropertyName(FLASHLIGHT)
        var flashlight: Boolean = false,
        @field:PropertyName(LOCK_DEVICE) @get:PropertyName(LOCK_DEVICE) @set:PropertyName(LOCK_DEVICE)
        var lockDevice: Boolean = false,
        @field:PropertyName(DELAY_ALARM) @get:PropertyName(DELAY_ALARM) @set:PropertyName(DELAY_ALARM)
        var delayAlarm: Boolean = false,
        @field:PropertyName(WHEN_LOCKED_ONLY) @get:PropertyName(WHEN_LOCKED_ONLY) @set:PropertyName(WHEN_LOCKED_ONLY)
        var whenLockedOnly: Boolean = false,
        @field:PropertyName(SELECTED_ALARM_FILE_PATH) @get:PropertyName(SELECTED_ALARM_FILE_PATH) @set:PropertyName(SELECTED_ALARM_FILE_PATH)
        var selectedAlarmFilePath: String? = null
) : Parcelable {

        // True only when the stored path points to a file that exists right now, so a path left
        // behind after its file was deleted counts as no alarm.
        @Exclude
        fun alarmSelected(): Boolean = selectedAlarmFile != null

        // Excluded so the resolved File is never written to the database; only the path string is
        // stored.
        @get:Exclude
        val selectedAlarmFile: File?
                get() {
                        selectedAlarmFilePath ?: return null
                        // The null check above cannot smart-cast a mutable property, so the
                        // non-null assertion is needed here.
                        val file = File(selectedAlarmFilePath!!)
                        if (!file.exists()) return null
                        return file
                }

        // Ready needs at least one usable trigger and at least one usable action. For example,
        // onUnlock plus playAlarm with no existing alarm file gives triggers true and actions
        // false, so the result is false. delayAlarm and whenLockedOnly have no effect on the
        // result.
        @Exclude
        fun isReady(context: Context): Boolean {
                // A wrong-password trigger counts only when the context reports that wrong
                // passwords can be detected.
                val triggers = onScreenOn || onUnlock || (onWrongPassword && context.canDetectWrongPassword()) ||
                        onPowerDisconnected || onProximity || onMovement
                val actions = startEmergencySharing || (playAlarm && alarmSelected()) || vibrate ||
                        lockDevice || flashlight
                return triggers && actions
        }

        // Sends all fourteen values in one updateChildren call, so keys under anti_theft that are
        // not in the map are left untouched. A null path is sent as null, which removes that key
        // in Firebase.
        @Exclude
        fun updateData(userRef: DatabaseReference) {
                val map = hashMapOf(
                        ON_SCREEN_ON to onScreenOn,
                        ON_UNLOCK to onUnlock,
                        ON_WRONG_PASSWORD to onWrongPassword,
                        ON_POWER_DISCONNECTED to onPowerDisconnected,
                        ON_PROXIMITY to onProximity,
                        ON_MOVEMENT to onMovement,
                        DELAY_ALARM to delayAlarm,
                        WHEN_LOCKED_ONLY to whenLockedOnly,
                        START_EMERGENCY_SHARING to startEmergencySharing,
                        PLAY_ALARM to playAlarm,
                        SELECTED_ALARM_FILE_PATH to selectedAlarmFilePath,
                        VIBRATE to vibrate,
                        FLASHLIGHT to flashlight,
                        LOCK_DEVICE to lockDevice
                )
                userRef.child("settings").child("anti_theft").updateChildren(map)
        }

        // Writes thirteen booleans as 1 or 0 ints, then the path. The parcel carries no keys, so
        // this order must match the reads in CREATOR exactly.
        override fun writeToParcel(out: Parcel, flags: Int) {
                with(out) {
                        writeInt(if (onScreenOn) 1 else 0)
                        writeInt(if (onUnlock) 1 else 0)
                        writeInt(if (onWrongPassword) 1 else 0)
                        writeInt(if (onPowerDisconnected) 1 else 0)
                        writeInt(if (onProximity) 1 else 0)
                        writeInt(if (onMovement) 1 else 0)
                        writeInt(if (startEmergencySharing) 1 else 0)
                        writeInt(if (playAlarm) 1 else 0)
                        writeInt(if (vibrate) 1 else 0)
                        writeInt(if (flashlight) 1 else 0)
                        writeInt(if (lockDevice) 1 else 0)
                        writeInt(if (delayAlarm) 1 else 0)
                        writeInt(if (whenLockedOnly) 1 else 0)
                        writeString(selectedAlarmFilePath)
                }
        }

        override fun describeContents(): Int = 0

        companion object {

                /**
                 * Database keys shared by the PropertyName annotations and updateData; renaming
                 * one moves where that value is stored.
                 */
                const val ON_SCREEN_ON = "on_screen_on"
                const val ON_UNLOCK = "on_unlock"
                const val ON_WRONG_PASSWORD = "on_wrong_password"
                const val ON_POWER_DISCONNECTED = "on_power_disconnected"
                const val ON_PROXIMITY = "on_proximity"
                const val ON_MOVEMENT = "on_movement"
                const val START_EMERGENCY_SHARING = "start_emergency_sharing"
                const val PLAY_ALARM = "play_alarm"
                const val VIBRATE = "vibrate"
                const val FLASHLIGHT = "flashlight"
                const val LOCK_DEVICE = "lock_device"
                const val DELAY_ALARM = "delay_alarm"
                const val WHEN_LOCKED_ONLY = "when_locked_only"
                const val SELECTED_ALARM_FILE_PATH = "selected_alarm_file_path"

                /**
                 * Builds an empty AntiTheft and fills it in the same order writeToParcel used; any
                 * int other than 1 reads back as false.
                 */
                @JvmField
                val CREATOR = createParcel {
                        AntiTheft().apply {
                                onScreenOn = it.readInt() == 1
                                onUnlock = it.readInt() == 1
                                onWrongPassword = it.readInt() == 1
                                onPowerDisconnected = it.readInt() == 1
                                onProximity = it.readInt() == 1
                                onMovement = it.readInt() == 1
                                startEmergencySharing = it.readInt() == 1
                                playAlarm = it.readInt() == 1
                                vibrate = it.readInt() == 1
                                flashlight = it.readInt() == 1
                                lockDevice = it.readInt() == 1
                                delayAlarm = it.readInt() == 1
                                whenLockedOnly = it.readInt() == 1
                                selectedAlarmFilePath = it.readString()
                        }
                }
        }
}
