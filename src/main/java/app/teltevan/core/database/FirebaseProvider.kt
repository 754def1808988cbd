package app.teltevan.core.database

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase

/**
 * The root of the app's database.
 */
internal object FirebaseProvider {
    val db: DatabaseReference
        get() = FirebaseDatabase.getInstance().reference
}
