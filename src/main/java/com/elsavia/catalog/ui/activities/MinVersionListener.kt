/*
 * Reads the minimum version config as a MinVersionMessage, logs the result and hands it to the
 * activity's onMinVersionMessage.
 */
package com.elsavia.catalog.ui.activities

import com.elsavia.data.db.beans.MinVersionMessage
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import timber.log.Timber

class MinVersionListener(
        private val reference: DatabaseReference,
        private val activity: ElsaviaBaseActivity<*, *>
) : ValueEventListener {
    /**
     * A cancelled read reports null, so the activity gets a callback whether or not the read
     * succeeded.
     */
    override fun onCancelled(error: DatabaseError) {
        Timber.e(error.toException(), "error getting ${reference.ref}")
        Timber.i("minVersionConfigRef : ${null}")
        activity.onMinVersionMessage(null)
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        // Data that cannot be mapped is logged with its raw value and reported as null.
        val minVersionConfigRef = try {
            snapshot.getValue(MinVersionMessage::class.java)
        } catch (t: Throwable) {
            Timber.e(t, "error mapping to ${MinVersionMessage::class.java} : ${snapshot.value}")
            null
        }
        Timber.i("minVersionConfigRef : ${minVersionConfigRef}")
        activity.onMinVersionMessage(minVersionConfigRef)
    }
}
