package app.teltevan.core.service.modules

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.telephony.SmsManager
import androidx.core.content.ContextCompat
import java.util.Collections
import timber.log.Timber

/**
 * Sends SMS from the phone. Each phone gets a sent and a delivered receiver; each stores its
 * result as the phone's SMS status of the session, then removes and unregisters itself.
 */
object SmsSender {
    /** Receivers still waiting for their result. */
    @JvmField
    val pendingReceivers: MutableList<BroadcastReceiver> = Collections.synchronizedList(mutableListOf())

    private var requestCode = 0

    fun send(context: Context, sessionId: String, phones: List<String>, text: String) {
        val appContext = context.applicationContext
        @Suppress("DEPRECATION")
        val smsManager = SmsManager.getDefault()
        phones.forEach { phone ->
            try {
                val sent = register(appContext, SmsSentReceiver(appContext, sessionId, phone), "SMS_SENT")
                val delivered = register(appContext, SmsDeliveredReceiver(appContext, sessionId, phone), "SMS_DELIVERED")
                // One SMS holds 160 plain characters, or 70 when others are used.
                val single = text.length <= if (text.all { it.code < 128 }) 160 else 70
                if (!single) {
                    val parts = smsManager.divideMessage(text)
                    // Only the last part reports, so each receiver gets one result.
                    val sentIntents = ArrayList<PendingIntent?>(parts.map { null })
                    val deliveredIntents = ArrayList<PendingIntent?>(parts.map { null })
                    sentIntents[parts.size - 1] = sent
                    deliveredIntents[parts.size - 1] = delivered
                    smsManager.sendMultipartTextMessage(phone, null, parts, sentIntents, deliveredIntents)
                } else {
                    smsManager.sendTextMessage(phone, null, text, sent, delivered)
                }
                Timber.i("SMS to $phone handed to the SMS manager")
            } catch (e: Exception) {
                Timber.e(e, "SMS to $phone could not be sent")
            }
        }
    }

    private fun register(context: Context, receiver: BroadcastReceiver, kind: String): PendingIntent {
        val code = synchronized(this) { ++requestCode }
        val action = "${context.packageName}.$kind.$code"
        pendingReceivers.add(receiver)
        ContextCompat.registerReceiver(context, receiver, IntentFilter(action), ContextCompat.RECEIVER_NOT_EXPORTED)
        val intent = Intent(action).setPackage(context.packageName)
        return PendingIntent.getBroadcast(context, code, intent, PendingIntent.FLAG_IMMUTABLE)
    }
}
