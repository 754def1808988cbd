package holders

import com.google.firebase.database.FirebaseDatabase

object FirebaseRootHolder {
    @JvmStatic
    fun database(): FirebaseDatabase = FirebaseDatabase.getInstance()
}
