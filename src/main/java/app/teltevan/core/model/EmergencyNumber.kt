package app.teltevan.core.model

import androidx.annotation.Keep
import com.google.firebase.database.PropertyName

/**
 * The emergency numbers of one country (emergency_numbers/data/<country>).
 */
@Keep
data class EmergencyNumber(
    @field:PropertyName("country") @get:PropertyName("country") @set:PropertyName("country")
    var country: String? = null,
    @field:PropertyName("police") @get:PropertyName("police") @set:PropertyName("police")
    var police: List<String>? = null,
    @field:PropertyName("fire") @get:PropertyName("fire") @set:PropertyName("fire")
    var fire: List<String>? = null,
    @field:PropertyName("ambulance") @get:PropertyName("ambulance") @set:PropertyName("ambulance")
    var ambulance: List<String>? = null,
    @field:PropertyName("note") @get:PropertyName("note") @set:PropertyName("note")
    var note: String? = null,
)
