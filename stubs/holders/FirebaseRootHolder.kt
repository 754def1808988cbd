// Stands in for the app's Firebase root accessor named holders.FirebaseRootHolder:
// database() = FirebaseDatabase.getInstance(); callIcon(), merged there, is the Material call icon.
package holders

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.ui.graphics.vector.ImageVector
import com.google.firebase.database.FirebaseDatabase

object FirebaseRootHolder {
    @JvmStatic fun database(): FirebaseDatabase = FirebaseDatabase.getInstance()

    @JvmStatic fun callIcon(): ImageVector = Icons.Filled.Call
}
