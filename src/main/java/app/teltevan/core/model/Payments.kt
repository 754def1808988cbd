package app.teltevan.core.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.Exclude
import com.google.firebase.database.PropertyName

/**
 * The payments node of a user (users/<id>/payments): whether a subscription is active and how many
 * SMS were spent.
 */
@Keep
data class Payments(
    @field:PropertyName(SUBSCRIBED) @get:PropertyName(SUBSCRIBED) @set:PropertyName(SUBSCRIBED)
    var subscribed: Boolean = false,
    @field:PropertyName(SMS_SPENT) @get:PropertyName(SMS_SPENT) @set:PropertyName(SMS_SPENT)
    var smsSpent: Double = 0.0,
) : Parcelable {

    /** Dollars of SMS credit left; an SMS pack adds its price (BillingRepository, SmsCreditListener). */
    @field:PropertyName(SMS_BALANCE) @get:PropertyName(SMS_BALANCE) @set:PropertyName(SMS_BALANCE)
    var smsBalance: Double = 0.0

    @field:PropertyName(AUTO_RENEWING) @get:PropertyName(AUTO_RENEWING) @set:PropertyName(AUTO_RENEWING)
    var autoRenewing: Boolean = false

    /** A verified plan purchase's product id, or null when the user has no active plan. */
    @Exclude
    fun setSubscribed(userRef: DatabaseReference, productId: String?) {
        subscribed = productId != null
        ref(userRef, SUBSCRIBED).setValue(subscribed)
    }

    @Exclude
    fun setAutoRenewing(userRef: DatabaseReference, autoRenewing: Boolean) {
        this.autoRenewing = autoRenewing
        ref(userRef, AUTO_RENEWING).setValue(autoRenewing)
    }

    /** Credits a consumed SMS pack: its dollars go to the balance and to the spending. */
    @Exclude
    fun addSmsCredit(userRef: DatabaseReference, dollars: Double) {
        smsBalance += dollars
        smsSpent += dollars
        ref(userRef, SMS_BALANCE).setValue(smsBalance)
        ref(userRef, SMS_SPENT).setValue(smsSpent)
    }

    /**
     * The SMS balance as shown and charged: rounded to cents (sums of dollar amounts drift), never
     * below 0; a balance that needed fixing is stored back fixed.
     */
    @Exclude
    fun fixedSmsBalance(userRef: DatabaseReference): Double {
        val fixed = Math.round(smsBalance.coerceAtLeast(0.0) * 100) / 100.0
        if (fixed != smsBalance) {
            smsBalance = fixed
            ref(userRef, SMS_BALANCE).setValue(fixed)
        }
        return fixed
    }

    private fun ref(userRef: DatabaseReference, key: String) = userRef.child(PAYMENTS).child(key)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (subscribed) 1 else 0)
        dest.writeDouble(smsSpent)
    }

    companion object {
        private const val SUBSCRIBED = "subscribed"
        private const val SMS_SPENT = "sms_spent"
        private const val SMS_BALANCE = "sms_balance"
        private const val AUTO_RENEWING = "auto_renewing"
        private const val PAYMENTS = "payments"

        @JvmField
        val CREATOR = object : Parcelable.Creator<Payments> {
            override fun createFromParcel(source: Parcel) = Payments(source.readInt() == 1, source.readDouble())

            override fun newArray(size: Int): Array<Payments?> = arrayOfNulls(size)
        }
    }
}
