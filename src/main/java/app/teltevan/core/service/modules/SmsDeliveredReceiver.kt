/*
 * Handles a single broadcast for one SMS, saves "delivered" or "undelivered" for the session and
 * phone, and then removes and unregisters itself.
 */
package app.teltevan.core.service.modules

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.h0_2
import kotlinx.coroutines.launch
import logging.Logger
import util.ToastUtils

class SmsDeliveredReceiver(
    private val context: Context,
    private val sessionId: String,
    private val phone: String
) : BroadcastReceiver() {
    override fun onReceive(receiverContext: Context, intent: Intent) {
        // Any result code other than RESULT_OK counts as undelivered.
        val smsStatusType = if (resultCode == Activity.RESULT_OK) "delivered" else "undelivered"

        Logger.log("SMS delivered result: $smsStatusType, code: $resultCode")

        val pendingReceivers = SmsSender.pendingReceivers
        // launch returns at once, so the receiver may be unregistered before the status is
        // written.
        ToastUtils.createScope(h0_2.b).launch {
            saveSmsStatus(sessionId, phone, smsStatusType)
        }
        // Cleanup runs on the first broadcast, so this receiver handles no later one.
        pendingReceivers.remove(this)
        context.unregisterReceiver(this)
    }
}
