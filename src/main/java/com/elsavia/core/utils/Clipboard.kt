/*
 * Copies plain text to the system clipboard, using the text as the clip label when no label is
 * given. It reports whether the clipboard service was available.
 */
package com.elsavia.core.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import androidx.core.content.ContextCompat

import com.elsavia.core.ui.views.longToast

object Clipboard {

    fun copy(
        context: Context,

        label: CharSequence? = null,

        text: CharSequence
    ): Boolean {
        val clipboardManager = ContextCompat.getSystemService(
            context,
            ClipboardManager::class.java
        )
        if (clipboardManager != null) {
            val clip = ClipData.newPlainText(label ?: text, text)
            clipboardManager.setPrimaryClip(clip)
            return true
        }
        return false
    }

    fun copyThenToast(
        context: Context,

        label: CharSequence? = null,

        text: CharSequence,
        toast: String
    ): Boolean {
        val copy = copy(context, label, text)
        // The toast is shown only when the copy succeeded; the same Boolean is returned either
        // way.
        if (copy) {
            context.longToast(toast)
        }
        return copy
    }
}
