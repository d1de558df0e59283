/*
 * Second step of the app lock lookup: it reads one config node as an AppLockMessage and passes it
 * to the activity's onAppLockMessage.
 */
package com.elsavia.catalog.ui.activities

import com.elsavia.data.db.beans.AppLockMessage
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import timber.log.Timber

class AppLockListener(
        private val reference: DatabaseReference,
        private val activity: ElsaviaBaseActivity<*, *>
) : ValueEventListener {
    override fun onCancelled(error: DatabaseError) {
        Timber.e(error.toException(), "error getting ${reference.ref}")
        activity.onAppLockMessage(null)
    }

    /**
     * A mapping failure is logged and passed on as null, the same as a cancelled read, so the
     * activity hears back in every case.
     */
    override fun onDataChange(snapshot: DataSnapshot) {
        activity.onAppLockMessage(try {
            snapshot.getValue(AppLockMessage::class.java)
        } catch (t: Throwable) {
            Timber.e(t, "error mapping to ${AppLockMessage::class.java} : ${snapshot.value}")
            null
        })
    }
}
