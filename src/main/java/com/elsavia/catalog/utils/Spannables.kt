package com.elsavia.catalog.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.style.URLSpan
import android.text.util.Linkify
import com.elsavia.data.utils.toHtml

/** The text read as HTML, as the older screens' strings and messages are written. */
fun String.toSpanned(): Spanned = toHtml()

/**
 * The text read as HTML, with its web addresses and e-mails (and its phone numbers when asked) made
 * links; the links the HTML already holds stay.
 */
fun String.toSpannedWithLinks(linkifyPhoneNumbers: Boolean = false): Spanned {
    val spannable = SpannableString(toSpanned())
    val links = spannable.getSpans(0, spannable.length, URLSpan::class.java)
        .map { Triple(it, spannable.getSpanStart(it), spannable.getSpanEnd(it)) }
    val mask = Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or (if (linkifyPhoneNumbers) Linkify.PHONE_NUMBERS else 0)
    Linkify.addLinks(spannable, mask)
    links.forEach { (span, start, end) -> spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    return spannable
}
