/*
 * Extension helpers for building styled text with SpannableStringBuilder. Each styled append puts
 * one span over exactly the appended text, and the span builders run a block on a new builder and
 * return it.
 */
package com.elsavia.data.utils.text

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan

/**
 * SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended afterwards from taking on this size.
 */
fun SpannableStringBuilder.appendRelativeSize(ratio: Float, text: CharSequence) =
    append(text, RelativeSizeSpan(ratio), SPAN_EXCLUSIVE_EXCLUSIVE)

/**
 * With a 16sp base size, text renders at 12sp.
 */
fun SpannableStringBuilder.appendSmall(text: CharSequence) = appendRelativeSize(0.75f, text)

fun SpannableStringBuilder.appendBold(text: CharSequence) =
    append(text, StyleSpan(Typeface.BOLD), SPAN_EXCLUSIVE_EXCLUSIVE)

fun SpannableStringBuilder.appendNewLine() = append("\n")

/**
 * The check covers everything already in the builder, so an empty or whitespace-only builder gets
 * no leading newline.
 */
fun SpannableStringBuilder.appendNewLineIfNotBlank() = apply {
    if (!isBlank()) {
        appendNewLine()
    }
}

/**
 * The receiver string becomes unstyled leading text before the block runs.
 */
fun String.span(block: SpannableStringBuilder.() -> Unit) =
    SpannableStringBuilder(this).apply(block)

fun span(block: SpannableStringBuilder.() -> Unit) =
    SpannableStringBuilder().apply(block)
