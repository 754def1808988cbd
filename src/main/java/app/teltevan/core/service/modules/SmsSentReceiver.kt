/*
 * Handles the sent result the same way as the delivered one, saving "sent" or "failed" and then
 * cleaning itself up.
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

class SmsSentReceiver(
    private val context: Context,
    private val sessionId: String,
    private val phone: String
) : BroadcastReceiver() {
    override fun onReceive(receiverContext: Context, intent: Intent) {
        // Any code other than RESULT_OK becomes "failed", so the exact code survives only in the
        // log line.
        val smsStatusType = if (resultCode == Activity.RESULT_OK) "sent" else "failed"

        Logger.log("SMS sent result: $smsStatusType, code: $resultCode")

        val pendingReceivers = SmsSender.pendingReceivers
        ToastUtils.createScope(h0_2.b).launch {
            saveSmsStatus(sessionId, phone, smsStatusType)
        }
        pendingReceivers.remove(this)
        // Uses the constructor context, not receiverContext, so that context must be the one the
        // receiver was registered on.
        context.unregisterReceiver(this)
    }
}
