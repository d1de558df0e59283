/*
 * Turns a chat File into a content Uri through FileProvider, using the application context from
 * AppContextHolder and one fixed authority string.
 */
package com.elsavia.catalog.provider.mkp.chat

import android.net.Uri
import androidx.core.content.FileProvider
import com.elsavia.catalog.AppContextHolder
import java.io.File

class MkpChatFileProvider : FileProvider() {

    /**
     * FileProvider.getUriForFile throws IllegalArgumentException when the file lies outside the
     * provider's configured paths.
     */
    companion object {
        /**
         * Convert file to uri.
         */
        fun fileToUri(file: File): Uri = FileProvider.getUriForFile(AppContextHolder.context, "fr.elsavia.application.mkp.chat.files", file)
    }
}
