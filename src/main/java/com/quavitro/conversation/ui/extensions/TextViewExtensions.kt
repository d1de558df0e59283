/*
 * Makes listed substrings of a TextView's text clickable and underlined. Each click reports the
 * matched link string.
 */
package com.quavitro.conversation.ui.extensions

import android.text.Spanned
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView

internal fun TextView.addLinks(links: Array<String>, click: (link: String) -> Unit) {
    val spannableString = SpannableString(this.text.toString())

    for (link in links) {
        // Only the first occurrence of each link in the text gets the spans.
        val startIndex = spannableString.indexOf(link)
        val endIndex = startIndex + link.length

        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                click(link)
            }
        }

       spannableString.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(UnderlineSpan(), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    // Without LinkMovementMethod, the ClickableSpan would not receive taps.
    movementMethod = LinkMovementMethod.getInstance()
    text = spannableString
}
