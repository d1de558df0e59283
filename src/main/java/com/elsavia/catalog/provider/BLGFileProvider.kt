/*
 * Turns a local file into a content URI under the provider's fixed authority, using the
 * application context.
 */
package com.elsavia.catalog.provider

import android.net.Uri
import androidx.core.content.FileProvider
import com.elsavia.catalog.CurrentApplication
import java.io.File

class BLGFileProvider : FileProvider() {
    companion object {
        /**
         * The authority must match the provider's manifest declaration, and FileProvider throws
         * IllegalArgumentException for files outside its configured paths.
         */
        fun getUriForFile(file: File): Uri = FileProvider.getUriForFile(
                CurrentApplication,
                "fr.elsavia.application.provider",
                file
        )
    }

}
