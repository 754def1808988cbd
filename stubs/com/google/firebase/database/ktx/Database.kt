// Stand-in for firebase-database-ktx (not served here): Firebase.database, the FirebaseDatabase of the
// local data tree.
package com.google.firebase.database.ktx

import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.ktx.Firebase

val Firebase.database: FirebaseDatabase
    get() = FirebaseDatabase.getInstance()
