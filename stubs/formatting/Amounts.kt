// Stands in for the app's amount formatter under the name the recovery tool gave it (formatting.formatAmount):
// an SMS balance, kept in US dollars, shown as money in the device's locale (as the SMS options chip shows it).
package formatting

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

fun Double.formatAmount(): String {
    val currencyInstance = NumberFormat.getCurrencyInstance(Locale.getDefault())
    currencyInstance.currency = Currency.getInstance("USD")
    return currencyInstance.format(this)
}

/** The same formatter under the name the share settings call it by (formatting.format). */
fun Double.format(): String = formatAmount()
