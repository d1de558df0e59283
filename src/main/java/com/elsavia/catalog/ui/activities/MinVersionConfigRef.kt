package com.elsavia.catalog.ui.activities

import com.elsavia.catalog.db.DatabaseRoot
import com.google.firebase.database.DatabaseReference

internal object MinVersionConfigRef : () -> DatabaseReference {
    /**
     * keepSynced keeps this node's local copy current even without an active listener.
     */
    override fun invoke(): DatabaseReference =
            DatabaseRoot.ConfigInstance.config()
                    .child("min_version/android")
                    .also { it.keepSynced(true) }

}
