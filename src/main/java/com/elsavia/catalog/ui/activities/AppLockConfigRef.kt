package com.elsavia.catalog.ui.activities

import com.elsavia.catalog.db.DatabaseRoot
import com.google.firebase.database.DatabaseReference

/**
 * Resolves the app_lock node under the config root on each call.
 */
internal object AppLockConfigRef : () -> DatabaseReference {
    override fun invoke(): DatabaseReference =
            DatabaseRoot.ConfigInstance.config()
                    .child("app_lock")

}
