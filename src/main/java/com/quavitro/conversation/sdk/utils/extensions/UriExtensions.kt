/*
 * Returns a content URI's display name through the content resolver, or an empty string when the
 * query, the column or the first row is missing.
 */
package com.quavitro.conversation.sdk.utils.extensions

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

internal fun Uri.getName(context: Context): String {
    val returnCursor = context.contentResolver.query(this, null, null,
        null, null)
    val name = returnCursor?.use { cursor ->
        val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        if (nameIndex >= 0 && cursor.moveToFirst()) cursor.getString(nameIndex) else null
    }
    return name ?: ""
}
