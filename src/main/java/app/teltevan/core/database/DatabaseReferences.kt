package app.teltevan.core.database

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase

/** The database node at [path] (for example "links"). */
fun databaseReference(path: String): DatabaseReference = FirebaseDatabase.getInstance().getReference(path)
