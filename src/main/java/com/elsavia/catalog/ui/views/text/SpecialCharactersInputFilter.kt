package com.elsavia.catalog.ui.views.text

import android.text.InputFilter
import android.text.Spanned
import com.elsavia.core.utils.alphanumeric
import com.elsavia.core.utils.letters

/**
 * Keeps out of a name or address field the characters its form refuses: only letters, spaces,
 * hyphens, apostrophes and periods pass, and digits too when [digits] is true.
 */
class SpecialCharactersInputFilter(private val digits: Boolean) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val typed = source.subSequence(start, end).toString()
        val kept = if (digits) typed.alphanumeric() else typed.letters()
        // null keeps the typed text as it is
        return if (kept == typed) null else kept
    }
}
