package app.teltevan.core.database

import androidx.lifecycle.LiveData
import app.teltevan.core.model.EmergencyNumbers
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import logging.Logger

/**
 * The emergency_numbers node as LiveData: while it has an active observer it listens to the node
 * and sends every snapshot (the numbers of each country, keyed by country code).
 */
class EmergencyNumbersLiveData : LiveData<EmergencyNumbers>() {
    private val ref = Firebase.database.getReference("emergency_numbers")

    private val listener = object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            snapshot.getValue(EmergencyNumbers::class.java)?.let { value = it }
        }

        override fun onCancelled(error: DatabaseError) {
            Logger.d(error.toException())
        }
    }

    override fun onActive() {
        ref.addValueEventListener(listener)
    }

    override fun onInactive() {
        ref.removeEventListener(listener)
    }
}
