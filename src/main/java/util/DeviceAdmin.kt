package util

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import app.teltevan.core.receiver.DeviceAdminReceiver

/**
 * Wrong password attempts are reported only to an active device admin, so they can be detected
 * only while the app's DeviceAdminReceiver is active.
 */
fun Context.canDetectWrongPassword(): Boolean {
    val dpm = getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
    return dpm.isAdminActive(ComponentName(this, DeviceAdminReceiver::class.java))
}
