// Stands in for the app's device-admin check under the name device.isDeviceAdminActive: DevicePolicyManager.isAdminActive for the app's admin receiver.
package device

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import app.teltevan.core.receiver.DeviceAdminReceiver

fun Context.isDeviceAdminActive(): Boolean =
    (getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager)
        .isAdminActive(ComponentName(this, DeviceAdminReceiver::class.java))
