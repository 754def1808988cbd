// Stands in for the app's Firebase root accessors under the names the recovery tool gave them in
// the package firebase (one helper over FirebaseDatabase.getInstance(), see README):
// FirebaseProvider.database() with the root reference as reference / reference(), and
// FirebaseRootHolder.getDatabase(); FirebaseRootHolder.sp is Compose's Int.sp, merged there.
package firebase

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase

object FirebaseProvider {
    @JvmStatic fun database(): Root = Root

    /** The database's root, read as a property or called. */
    object Root {
        val reference: DatabaseReference get() = FirebaseDatabase.getInstance().reference
        fun reference(): DatabaseReference = reference
    }
}

object FirebaseRootHolder {
    @JvmStatic fun getDatabase(): FirebaseDatabase = FirebaseDatabase.getInstance()

    @JvmStatic fun sp(value: Int): TextUnit = value.sp
}
