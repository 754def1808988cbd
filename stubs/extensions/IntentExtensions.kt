// Stands in for the app's Intent helper named extensions.deserialize2EP: a Parcelable extra of the
// given class, through androidx IntentCompat.getParcelableExtra.
package extensions

import android.content.Intent
import android.os.Parcelable
import androidx.core.content.IntentCompat

fun <T : Parcelable> Intent.deserialize2EP(key: String, clazz: Class<T>): T? =
    IntentCompat.getParcelableExtra(this, key, clazz)
