// Stands in for the app's intent extension under the name intents.getParcelableExtraCompat: hands on to androidx IntentCompat.
package intents

import android.content.Intent
import android.os.Parcelable
import androidx.core.content.IntentCompat

fun <T : Parcelable> Intent.getParcelableExtraCompat(name: String, clazz: Class<T>): T? =
    IntentCompat.getParcelableExtra(this, name, clazz)
