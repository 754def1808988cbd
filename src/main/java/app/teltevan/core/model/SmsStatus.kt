/*
 * Holds the delivery state of one SMS to one phone number, mapped to database keys by PropertyName
 * on getter, setter and field, and Parcelable so it can pass between Android components; status
 * starts as "sending" while price and both error fields stay null until set.
 */
package app.teltevan.core.model

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.firebase.database.PropertyName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SmsStatus(
        @get:PropertyName(PHONE) @set:PropertyName(PHONE) @field:PropertyName(PHONE)
        var phone: String? = null,
        
        @get:PropertyName(STATUS) @set:PropertyName(STATUS) @field:PropertyName(STATUS)
        var status: String = "sending",
        
        @get:PropertyName(PRICE) @set:PropertyName(PRICE) @field:PropertyName(PRICE)
        var price: Double? = null,
        
        @get:PropertyName(ERROR_CODE) @set:PropertyName(ERROR_CODE) @field:PropertyName(ERROR_CODE)
        var errorCode: Int? = null,
        
        @get:PropertyName(ERROR_MESSAGE) @set:PropertyName(ERROR_MESSAGE) @field:PropertyName(ERROR_MESSAGE)
        var errorMessage: String? = null
) : Parcelable {
    
    /**
     * These strings are the stored keys, so renaming one changes where the value is read and
     * written.
     */
    private companion object {
        const val PHONE = "phone"
        const val STATUS = "status"
        const val PRICE = "price"
        const val ERROR_CODE = "error_code"
        const val ERROR_MESSAGE = "error_message"
    }
}
