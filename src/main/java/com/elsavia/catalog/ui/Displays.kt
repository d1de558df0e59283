/*
 * Formats values for display: month counts as months or years, amounts as prices with superscript
 * cents, and brace-tagged strings as styled text. Durations stay in months unless they divide
 * evenly by 12, and then they become a pluralized year count. Tagged text goes through the regex
 * rewrites in a fixed order, which turns brace tags into HTML. The result is then passed to
 * toHtmlSpanned.
 */
package com.elsavia.catalog.ui

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.widget.TextView
import androidx.annotation.StringRes
import com.elsavia.catalog.R
import com.elsavia.catalog.models.bff.Amount
import com.elsavia.catalog.ui.views.text.TopAlignSuperscriptSpan
import com.elsavia.catalog.utils.toHtmlSpanned
import kotlin.math.roundToInt
import kotlin.text.Regex

fun TextView.displayMonthesOrYears(monthes: Int) {
    text = context.formatMonthesOrYears(monthes)
}

fun TextView.formatMonthesOrYears(monthes: Int): String = context.formatMonthesOrYears(monthes)

/**
 * For example, 18 is not a multiple of 12, so it uses ce_X_M with 18. A value of 24 becomes 2 and
 * uses the plural form for 2. A value of 0 also counts as a multiple of 12 and gives a year count
 * of 0.
 */
fun Context.formatMonthesOrYears(monthes: Int): String {
    var monthesArg = monthes
    return if (monthesArg % 12 != 0) {
        getString(R.string.ce_X_M, monthesArg)
    } else {
        monthesArg /= 12
        resources.getQuantityString(R.plurals.ce_X_Y, monthesArg, monthesArg)
    }
}

fun Amount.formatPrice(): CharSequence {
    val ssb = SpannableStringBuilder()
    // toInt truncates toward zero, so 12.99 shows "12".
    ssb.append(value.toInt().toString())

    val supStart = ssb.length
    ssb.append(currency.symbol)
    // Cents come from rounding value*100 and keeping the last two digits, zero-padded: 12.99 gives
    // 1299 and "99", while 12.05 gives "05".
    val cents = String.format("%02d", (value * 100).roundToInt() % 100)
    ssb.append(cents)

    // The span starts at supStart, so it covers the currency symbol and cents but leaves the
    // integer part unstyled.
    ssb.setSpan(
        TopAlignSuperscriptSpan(.25f),
        supStart,
        ssb.length,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return ssb
}

/**
 * Backslash-escapes braces and slashes. In patterns this makes tags such as {b} literal. In
 * replacement strings each backslash is consumed, so the output contains the plain characters.
 */
private fun prepare(text: String): String =
    text.replace("{", "\\{").replace("}", "\\}").replace("/", "\\/")

/**
 * Each pattern is compiled once on first use. The lazy group (.*?) pairs an opening tag with the
 * nearest closing tag, and by default it does not match across line breaks.
 */
private val bb_regex by lazy { Regex(prepare("{bb}(.*?){/bb}").toPattern()) }
private val bg_regex by lazy { Regex(prepare("{bg}(.*?){/bg}").toPattern()) }
private val bold_regex by lazy { Regex(prepare("{b}(.*?){/b}").toPattern()) }
private val black_regex by lazy { Regex(prepare("{black}(.*?){/black}").toPattern()) }
private val green_regex by lazy { Regex(prepare("{green}(.*?){/green}").toPattern()) }
private val grey_regex by lazy { Regex(prepare("{grey}(.*?){/grey}").toPattern()) }
private val orange_regex by lazy { Regex(prepare("{orange}(.*?){/orange}").toPattern()) }
private val blue_regex by lazy { Regex(prepare("{blue}(.*?){/blue}").toPattern()) }
private val sup_regex by lazy { Regex(prepare("{sup}(.*?){/sup}").toPattern()) }
private val underlined_regex by lazy { Regex(prepare("{u}(.*?){/u}").toPattern()) }


/**
 * Order matters: {bb} and {bg} are expanded first into colour plus {b} tags, which the later
 * passes then convert. For example, "{bb}Hi{/bb}" becomes "<font color=#000><b>Hi</b></font>".
 */
fun String.escapeSpanned(): Spanned = this
    .replace(bb_regex, prepare("{black}{b}$1{/b}{/black}"))
    .replace(bg_regex, prepare("{green}{b}$1{/b}{/green}"))
    .replace(green_regex, prepare("<font color=#008A15>$1</font>"))
    .replace(blue_regex, prepare("<font color=#008196>$1</font>"))
    .replace(orange_regex, prepare("<font color=#D14600>$1</font>"))
    .replace(grey_regex, prepare("<font color=#757575>$1</font>"))
    .replace(black_regex, prepare("<font color=#000>$1</font>"))
    .replace(bold_regex, prepare("<b>$1</b>"))
    .replace(underlined_regex, prepare("<u>$1</u>"))
    .replace(sup_regex, prepare("<sup><small>$1</small></sup>"))
    .toHtmlSpanned()

fun Context.escapeSpanned(@StringRes stringResId: Int): Spanned =
    getString(stringResId).escapeSpanned()

/**
 * params fill the resource's format placeholders before tags are converted, so tags inside params
 * are converted too.
 */
fun Context.escapeSpanned(@StringRes stringResId: Int, vararg params: Any): Spanned =
    getString(stringResId, *params).escapeSpanned()
