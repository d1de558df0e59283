package com.elsavia.catalog.ui.views.text

import android.text.InputFilter
import android.text.Spanned

/**
 * Keeps out of a name or address field the characters it can't hold: letters (accented ones
 * too), spaces and the marks names and addresses use (' - . , /) pass, digits only when
 * [digitsAllowed]; anything else typed or pasted is dropped.
 */
class SpecialCharactersInputFilter(private val digitsAllowed: Boolean = true) : InputFilter {

    private fun isAllowed(c: Char) =
        c.isLetter() || c == ' ' || c in ALLOWED_MARKS || (digitsAllowed && c.isDigit())

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val input = source.subSequence(start, end)
        // null keeps the input as typed
        if (input.all(::isAllowed)) return null
        return input.filter(::isAllowed)
    }

    companion object {
        private const val ALLOWED_MARKS = "'-.,/"
    }
}
