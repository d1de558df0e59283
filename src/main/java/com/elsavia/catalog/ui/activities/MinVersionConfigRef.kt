/*
 * Returns the min_version/android config node and marks it keepSynced(true) on each call, so
 * Firebase keeps that node synced locally.
 */
package com.elsavia.catalog.ui.activities

import com.elsavia.data.db.RealtimeDB
import com.google.firebase.database.DatabaseReference

internal object MinVersionConfigRef : () -> DatabaseReference {
    override fun invoke(): DatabaseReference =
            RealtimeDB.conf
                    .child("min_version/android")
                    .also { it.keepSynced(true) }

}
