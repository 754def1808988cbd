/*
 * Links the current user to a record for this device under "devices", keyed by the local device
 * id. syncDevice reads that record, adds the user to its set of users, writes it back only if its
 * hash changed, and then updates the user's device id and ban flag through userRef. getDevice is a
 * separate single read at any reference.
 */
package app.teltevan.core.database

import android.content.Context
import app.teltevan.core.log.Logger
import app.teltevan.core.log.Warning
import app.teltevan.core.model.Device
import app.teltevan.core.model.User
import app.teltevan.core.utils.extensions.await
import app.teltevan.core.utils.extensions.getDeviceId
import com.google.firebase.database.DatabaseReference

internal class DeviceDataSource(private val context: Context) {

    /**
     * Any exception turns into null, so a caller cannot tell a failed read from an absent or
     * unconvertible device.
     */
    suspend fun getDevice(ref: DatabaseReference) = try {
        ref.await().getValue(Device::class.java)
    } catch (e: Exception) {
        null
    }

    suspend fun syncDevice(user: User, userRef: DatabaseReference) {
        Logger.tree.warn("syncDevice")
        val deviceId = getDeviceId(context)
        val deviceRef = FirebaseProvider.db.child("devices").child(deviceId)
        // A failed read is not taken for a missing device: the sync is skipped and the stored
        // record keeps its users and ban.
        val existingDevice: Device? = try {
            deviceRef.await().getValue(Device::class.java)
        } catch (e: Exception) {
            Logger.tree.error(e)
            return
        }

        // Taken before any change. For a new device this is the hash of null, which is 0.
        val hashBeforeSync = existingDevice.hashCode()
        val device = existingDevice ?: Device(deviceId)
        device.lastUserId = user.id
        val users = device.users.orEmpty().toMutableSet()
        val prevSize = users.size
        users.add(user.id)
        // Fires only when a third or later distinct user is added. With ids {a, b}, adding c gives
        // size 3 and logs the warning; adding a again leaves the size at 2 and logs nothing.
        if (users.size > 2 && users.size != prevSize) {
            Logger.tree.error(Warning("Found suspicious device, please investigate, device: $deviceId, users: ${users.size}"))
        }
        device.users = users.toList()
        // Skips the write when the hash is unchanged, for example the same user syncing again on
        // an existing device. The write is not awaited.
        if (device.hashCode() != hashBeforeSync) {
            deviceRef.setValue(device)
        }

        if (user.deviceId != deviceId) {
            user.setDeviceId(userRef, deviceId)
        }
        // The ban goes one way only: a banned device marks the user banned, but an unbanned device
        // never clears the user's flag.
        if (device.banned && user.banned != true) {
            user.setBanned(userRef, true)
        }
    }
}
