/*
 * Turns amounts and brace-tagged strings into display text, and adds small helpers for durations,
 * asset files and text auto-sizing. escapeSpanned rewrites tags such as {b}...{/b} into HTML
 * through a fixed chain of regex passes, then calls toHtml to get a Spanned.
 */
package com.elsavia.core.ui

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.TypedValue
import android.widget.TextView
import com.elsavia.core.R
import com.elsavia.core.ui.views.text.TopAlignSuperscriptSpan
import com.elsavia.data.models.bff.Amount
import com.elsavia.data.utils.toHtml
import kotlin.math.roundToInt

/**
 * Each pattern is built once, on first use, and its (.*?) group is non-greedy, so two {bb} pairs
 * give two matches rather than one spanning both; since . does not match line breaks, a pair split
 * across lines stays as it is.
 */
private val bbRegex by lazy { "{bb}(.*?){/bb}".prepare().toRegex() }
private val bgRegex by lazy { "{bg}(.*?){/bg}".prepare().toRegex() }
private val boldRegex by lazy { "{b}(.*?){/b}".prepare().toRegex() }
private val blackRegex by lazy { "{black}(.*?){/black}".prepare().toRegex() }
private val greenRegex by lazy { "{green}(.*?){/green}".prepare().toRegex() }
private val greyRegex by lazy { "{grey}(.*?){/grey}".prepare().toRegex() }
private val orangeRegex by lazy { "{orange}(.*?){/orange}".prepare().toRegex() }
private val blueRegex by lazy { "{blue}(.*?){/blue}".prepare().toRegex() }
private val supRegex by lazy { "{sup}(.*?){/sup}".prepare().toRegex() }
private val underlinedRegex by lazy { "{u}(.*?){/u}".prepare().toRegex() }


fun Amount.formatPrice(): CharSequence {
    val spannable = SpannableStringBuilder()
    // Main price
    spannable.append(value.toInt().toString())
    // For value 12.5 with symbol €, the text becomes 12€50, and the span runs from index 2 to the
    // end, so €50 is drawn as a top-aligned superscript.
    val start = spannable.length
    // Currency
    spannable.append(currency.symbol)
    // Decimals
    val decimal = (value * 100).roundToInt() % 100
    spannable.append(String.format("%02d", decimal))
    // Format decimals
    spannable.setSpan(TopAlignSuperscriptSpan(.25f), start, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return spannable
}

/**
 * Uses the same whole and decimal split as formatPrice but returns plain text, with a comma and a
 * trailing symbol: 12.5 gives 12,50€.
 */
fun Amount.formatPriceNew(): CharSequence {
    val str = StringBuilder()
    // Main price
    str.append(value.toInt().toString())
    // Delimiter
    str.append(",")
    // Decimals
    val decimal = (value * 100).roundToInt() % 100
    str.append(String.format("%02d", decimal))
    // Currency
    str.append(currency.symbol)
    return str
}

/**
 * Escapes braces and slashes so tag text matches literally; in replacement templates Regex.replace
 * removes these backslashes, so the output keeps plain braces and slashes while $1 still refers to
 * the captured text.
 */
private fun String.prepare(): String = replace(oldValue = "{", newValue = "\\{").replace("}", "\\}").replace(oldValue = "/", newValue = "\\/")

fun String.escapeSpanned(): Spanned {

    // bb and bg must run first, because they expand into {black}, {green} and {b} tags that later
    // passes convert; {bg}5€{/bg} ends as a green font element around <b>5€</b>.
    val bb = replace(bbRegex, "{black}{b}$1{/b}{/black}".prepare())
    val bg = bb.replace(bgRegex, "{green}{b}$1{/b}{/green}".prepare())
    val green = bg.replace(greenRegex, "<font color=#008A15>$1</font>".prepare())
    val blue = green.replace(blueRegex, "<font color=#008196>$1</font>".prepare())
    val orange = blue.replace(orangeRegex, "<font color=#D14600>$1</font>".prepare())
    val grey = orange.replace(greyRegex, "<font color=#757575>$1</font>".prepare())
    val black = grey.replace(blackRegex, "<font color=#000>$1</font>".prepare())
    val bold = black.replace(boldRegex, "<b>$1</b>".prepare())
    val underlined = bold.replace(underlinedRegex, "<u>$1</u>".prepare())
    val sup = underlined.replace(supRegex, "<sup><small>$1</small></sup>".prepare())
    return sup.toHtml()
}

fun Context.escapeSpanned(stringResId: Int, vararg params: Any): Spanned {
    val string = getString(stringResId, *params)
    return string.escapeSpanned()
}

fun Context.formatMonthesOrYears(monthes: Int): String {
    // 18 gives the months string; 24 gives the years plural for 2, and 0 also takes the years
    // branch, with a count of 0.
    return if (monthes % 12 != 0) getString(R.string.duration_monthes, monthes) else {
        val years = monthes / 12
        resources.getQuantityString(R.plurals.duration_years, years, years)
    }
}

fun Context.openHtmlAssetFile(fileName: String): String {
    val inputStream = assets.open(fileName)
    val bytes = ByteArray(inputStream.available())
    inputStream.read(bytes)
    inputStream.close()
    return String(bytes)
}

fun TextView.setAutoResize(minSize: Int, maxSize: Int, granularity: Int = 2) {
    setAutoSizeTextTypeUniformWithConfiguration(
        minSize,
        maxSize,
        granularity, TypedValue.COMPLEX_UNIT_SP
    )
}
