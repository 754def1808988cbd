package app.teltevan.core.model

import androidx.annotation.Keep
import com.google.firebase.database.PropertyName

/**
 * The emergency_numbers node: the numbers of each country, keyed by country code.
 */
@Keep
data class EmergencyNumbers(
    @field:PropertyName("data") @get:PropertyName("data") @set:PropertyName("data")
    var data: Map<String, EmergencyNumber> = emptyMap(),
)
