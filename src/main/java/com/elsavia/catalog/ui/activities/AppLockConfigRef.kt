/*
 * Supplies the app_lock node under RealtimeDB.conf, building the reference anew on each call.
 */
package com.elsavia.catalog.ui.activities

import com.elsavia.data.db.RealtimeDB
import com.google.firebase.database.DatabaseReference

internal object AppLockConfigRef : () -> DatabaseReference {
    override fun invoke(): DatabaseReference =
            RealtimeDB.conf
                    .child("app_lock")

}
