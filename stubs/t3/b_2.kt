// Stands in for Media3's StandaloneDatabaseProvider under its R8 name t3.b_2 (the database the
// video cache keeps its index in).
@file:Suppress("ClassName")

package t3

import android.content.Context
import androidx.media3.database.StandaloneDatabaseProvider

class b_2(context: Context) : StandaloneDatabaseProvider(context)
