/*
 * Reads the app lock setting as a string key. A usable key starts a one-time read of that child
 * under the activity's appLockConfigRef, which AppLockListener handles. Any other outcome calls
 * onAppLockMessage(null) on the activity.
 */
package com.elsavia.catalog.ui.activities

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import timber.log.Timber

class AppLockConfigListener(
        private val reference: DatabaseReference,
        private val activity: ElsaviaBaseActivity<*, *>
) : ValueEventListener {
    /**
     * A cancelled read is treated as no lock, so the activity still gets its callback.
     */
    override fun onCancelled(error: DatabaseError) {
        Timber.e(error.toException(), "error getting ${reference.ref}")
        Timber.i("appLockConfigRef : ${null}")
        activity.onAppLockMessage(null)
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        // A value that cannot be read as a String is logged with its raw form and treated as
        // absent.
        val appLockConfigRef = try {
            snapshot.getValue(String::class.java)
        } catch (t: Throwable) {
            Timber.e(t, "error mapping to ${String::class.java} : ${snapshot.value}")
            null
        }
        Timber.i("appLockConfigRef : ${appLockConfigRef}")
        // A blank value or "none" means no app lock is active
        appLockConfigRef?.takeIf {
            it.isNotBlank() && it !in arrayOf("none")
        }?.let { current ->
            activity.appLockConfigRef.child(current).let {
                it.addListenerForSingleValueEvent(AppLockListener(it, activity))
            }
        } ?: activity.onAppLockMessage(null)
    }
}
