package com.elsavia.catalog.utils

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan

private val BOLD_RUN = Regex("""\*\*(.+?)\*\*""")

/**
 * The text with its **bold** runs set in bold, the markers dropped (the older screens' strings mark the counts
 * they show that way).
 */
fun String.simpleMarkdownComposer(): CharSequence {
    val builder = SpannableStringBuilder()
    var start = 0
    BOLD_RUN.findAll(this).forEach { match ->
        builder.append(substring(start, match.range.first))
        builder.append(match.groupValues[1], StyleSpan(Typeface.BOLD), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        start = match.range.last + 1
    }
    return builder.append(substring(start))
}
