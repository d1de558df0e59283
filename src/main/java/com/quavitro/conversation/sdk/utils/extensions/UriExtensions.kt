package com.quavitro.conversation.sdk.utils.extensions

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

internal fun Uri.getName(context: Context): String {
    val returnCursor = context.contentResolver.query(this, null, null,
        null, null)
    val nameIndex = returnCursor?.getColumnIndex(OpenableColumns.DISPLAY_NAME)
    returnCursor?.moveToFirst()
    val name = returnCursor?.getString(nameIndex ?: 0)
    returnCursor?.close()
    // Returns an empty string when the provider gives no cursor or no name.
    return name ?: ""
}
