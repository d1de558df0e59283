/*
 * Turns strings into normalized, filtered or formatted text, and turns Android spans or simple
 * Markdown into Compose `AnnotatedString`s. It also scales a `TextView` font so its text fits a
 * width and builds color hex strings. Each function is independent. The only shared state is the
 * lazy accent regex and one `DecimalFormat` built from the default locale when the file is first
 * used. Both converters store clickable regions as string annotations under the tag "link".
 */
package com.elsavia.core.utils

import android.graphics.Typeface
import android.icu.text.DecimalFormat
import android.icu.text.DecimalFormatSymbols
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.util.Patterns
import android.util.TypedValue
import android.widget.TextView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale as ComposeLocale
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.toLowerCase
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import com.elsavia.core.ui.views.text.TopAlignSuperscriptSpan
import fr.elsavia.designsystem.size.FontSize
import java.text.Normalizer
import java.util.Locale
import timber.log.Timber

/**
 * NFD splits an accented letter into its base letter plus combining marks, and this regex matches
 * runs of those marks.
 */
private val regexUnaccent by lazy { "\\p{InCombiningDiacriticalMarks}+".toRegex() }

/**
 * Removing the marks after decomposition leaves only base letters, for example "é" becomes "e"
 * plus U+0301, and the mark is then dropped.
 */
fun CharSequence.unaccent(): String {
    val temp = Normalizer.normalize(this, Normalizer.Form.NFD)
    return regexUnaccent.replace(temp, "")
}

/**
 * The symbols follow the default locale, but the decimal separator is always forced to a comma.
 */
private val symbols = DecimalFormatSymbols(Locale.getDefault()).apply {
    decimalSeparator = ','
}

/**
 * "#.##" keeps at most two fractional digits, drops trailing zeros and has no grouping, so 3.5
 * gives "3,5", 2.0 gives "2" and 1.234 gives "1,23".
 */
private val formatter = DecimalFormat("#.##", symbols)
fun Double.formatTwoDecimals(): String = formatter.format(this)
fun Float.formatTwoDecimals(): String = formatter.format(this)

/**
 * Convert string like `Les prix du magasin de Lille` to `les_prix_du_magasin_de_lille`.
 */
fun String.snake() : String {
    // Trimming first stops edge spaces from becoming underscores, but inner runs of spaces give
    // runs of underscores, and tabs or punctuation stay. `lowercase()` without arguments uses the
    // invariant locale.
    return this
        .trim()
        // Remove all accents char
        .unaccent()
        // Put lowercase everything
        .lowercase()
        // Replace spaces with underscore
        .replace(' ', '_')
}

/**
 * Shrink the text size so that the text fits within [maxWidth] pixels
 */
fun adjustFontSize(textView: TextView, maxWidth: Int) {
    // Measure the default width of the unscaled test
    val textWidth: Float = textView.paint.measureText(textView.text.toString())

    // Nothing to do if the text already fits
    if (textWidth <= maxWidth) {
        return
    }

    // Calculate the scaled test size
    val newTextSize: Float = textView.textSize * (maxWidth / textWidth)

    // Apply the scaled size, expressed in pixels like textSize
    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize)
}

/**
 * Appends the plain text unchanged so span offsets stay valid, then maps each known span type to a
 * style over the same range. Unknown spans, and StyleSpans with other style values, add nothing.
 */
fun Spanned.toAnnotatedString(): AnnotatedString {
    val spanned = this
    val builder = AnnotatedString.Builder()
    builder.append(spanned.toString())
    spanned.getSpans(0, spanned.length, Any::class.java).forEach {
        val start = spanned.getSpanStart(it)
        val end = spanned.getSpanEnd(it)
        when (it) {
            is StyleSpan -> when (it.style) {
                Typeface.BOLD -> builder.addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
                Typeface.ITALIC -> builder.addStyle(SpanStyle(fontStyle = FontStyle.Italic), start, end)
                Typeface.BOLD_ITALIC -> builder.addStyle(
                    style = SpanStyle(
                        fontWeight = FontWeight.Bold,
                        fontStyle = FontStyle.Italic
                    ),
                    start = start,
                    end = end
                )
            }

            is UnderlineSpan -> {
                builder.addStyle(
                    SpanStyle(textDecoration = TextDecoration.Underline),
                    start,
                    end
                )
                // The annotation value is the literal "link", not an address, so underlined text
                // is marked as a link region with no URL.
                builder.addStringAnnotation(
                    tag = "link",
                    annotation = "link",
                    start = start,
                    end = end
                )
            }

            is ForegroundColorSpan -> {
                builder.addStyle(
                    SpanStyle(Color(it.foregroundColor)),
                    start = start,
                    end = end
                )
            }

            is TopAlignSuperscriptSpan -> {
                // A fixed 11sp size with a positive baseline shift raises the text above the line.
                builder.addStyle(
                    SpanStyle(fontSize = 11.sp, baselineShift = BaselineShift(0.25f)),
                    start = start,
                    end = end
                )
            }

            is URLSpan -> {
                // URL spans share the "link" tag with underline spans, so only the annotation
                // value tells a real URL from the placeholder "link".
                builder.addStyle(
                    style = SpanStyle(
                        textDecoration = TextDecoration.Underline
                    ),
                    start = start,
                    end = end
                )

                // Store the URL to be clicked
                builder.addStringAnnotation(
                    tag = "link",
                    annotation = it.url,
                    start = start,
                    end = end
                )
            }
        }
    }

    return builder.toAnnotatedString()
}

// Extension to capitalize the first letter after converting to lowercase
fun String.upperFirstChar(): String {
    // Lowercases everything and then uppercases only the first character with the root locale, so
    // "hELLO wORLD" gives "Hello world". An empty string takes the null branch and is returned as
    // is.
    val lower = this.lowercase(Locale.ROOT)
    return when (val first = lower.firstOrNull()?.toString()?.uppercase(Locale.ROOT)) {
        null -> lower
        else -> first + lower.drop(1)
    }
}

/**
 * Both sides are lowercased with the current Compose locale before a plain `contains`. A null
 * query becomes empty and matches any string.
 */
fun String.containsIgnoreCase(query: String?): Boolean = this.toLowerCase(ComposeLocale.current)
    .contains((query ?: "").toLowerCase(ComposeLocale.current), ignoreCase = false)

/**
 * Keeps letters plus hyphen, space, apostrophe and period, so "Jean-Luc O'Neil 3rd." gives
 * "Jean-Luc O'Neil rd.".
 */
fun String.letters(): String {
    val result = StringBuilder()
    for (char in this) {
        if (char.isLetter() || char == '-' || char == ' ' || char == '\'' || char == '.') {
            result.append(char)
        }
    }
    return result.toString()
}

/**
 * `isDigit` accepts any Unicode decimal digit, not only ASCII. "+33 6 12" gives "33612".
 */
fun String.digits(): String {
    val result = StringBuilder()
    for (char in this) {
        if (char.isDigit()) {
            result.append(char)
        }
    }
    return result.toString()
}

/**
 * Uses the same character set as `letters()` with digits added.
 */
fun String.alphanumeric(): String {
    val result = StringBuilder()
    for (char in this) {
        if (char.isLetter() || char.isDigit() || char == '-' || char == ' ' || char == '\'' || char == '.') {
            result.append(char)
        }
    }
    return result.toString()
}

/**
 * SIRET / SIREN formatting
 */
fun String.siretFormat(): String {
    // Only a 14-character value, counted without spaces, is regrouped: "12345678900012" gives "123
    // 456 789 00012". Any other length, including a 9-digit SIREN, is returned unchanged with its
    // original spacing.
    val clean = this.replace(" ", "")
    if (clean.length == 14) {
        val first = clean.substring(0, 9).chunked(3).joinToString(" ")
        val second = clean.substring(9)
        return "$first $second"
    }
    return this
}

fun String.removeEmojis(): String {
    val text = this
    val stringBuilder = ArrayList<Char>()
    for (i in text.indices) {
        if (text[i].isLetterOrDigit()) stringBuilder.add(text[i])
        else if (text[i].isLetter()) stringBuilder.add(text[i])

        if (text[i] == ' ') stringBuilder.add(' ')
        if (text[i] == '@' && !text.contains(" ")) stringBuilder.add('@')
    }
    return stringBuilder.joinToString("").trim()
}

/**
 * Convert hexa color string like "#990000" to Compose [Color]
 */
fun String.parseColor(): Color? {
    return try {
        // Android reads 8-digit input as #AARRGGBB. Any parse exception is logged and yields null.
        Color(android.graphics.Color.parseColor(this))
    } catch (e: Exception) {
        Timber.w(e, "Error while parsing color")
        null
    }
}

/**
 * Check if string is a valid email address
 */
fun String.isEmail(): Boolean {
    // The whole string must match the platform email pattern, not just contain an address.
    return Patterns.EMAIL_ADDRESS.matcher(this).matches()
}

/**
 * Works line by line. Lines starting with '#' become bold headings, and other lines are scanned
 * character by character for bold and italic pairs closed on the same line. Styles don't nest:
 * text inside a pair is appended literally, and a delimiter with no closer is appended as plain
 * text.
 */
fun String.toAnnotatedMarkdown(): AnnotatedString {
    val annotatedString = AnnotatedString.Builder()
    val lines = this.lines()

    lines.forEachIndexed { lineIndex, line ->
        if (line.startsWith("#")) {
            // "## Title" gives hashCount 2, text "Title" and size LARGE_1. Three or more hashes
            // all map to MEDIUM_2.
            val hashCount = line.takeWhile { it == '#' }.length
            val text = line.drop(hashCount).trim()

            val fontSize = when (hashCount) {
                1 -> FontSize.LARGE_3
                2 -> FontSize.LARGE_1
                else -> FontSize.MEDIUM_2
            }
            annotatedString.withStyle(
                SpanStyle(
                    fontSize = fontSize,
                    fontWeight = FontWeight.Bold
                )
            ) {
                append(text)
            }
            // A heading always ends with a newline, even on the last line. Paragraph lines only
            // get one between lines.
            annotatedString.append("\n")
        } else {
            var index = 0
            while (index < line.length) {

                // Handle bold text
                if (line.startsWith("**", index) || line.startsWith("__", index)) {
                    // Bold is tested before italic so "**" is not read as two italic markers. If
                    // no closer is found, the single delimiter character falls through to the
                    // plain append below.
                    val delimiter = if (line.startsWith("**", index)) "**" else "__"
                    val closingIndex = line.indexOf(delimiter, index + 2)
                    if (closingIndex != -1) {
                        val boldText = line.substring(index + 2, closingIndex)
                        annotatedString.withStyle(
                            SpanStyle(fontWeight = FontWeight.Bold)
                        ) {
                            append(boldText)
                        }
                        index = closingIndex + 2
                        continue
                    }
                }

                // Handle italic text
                else if (line.startsWith("*", index) || line.startsWith("_", index)) {
                    val delimiter = line[index].toString()
                    // The closer must be the same character, so "a _b_ c" gives "a ", italic "b"
                    // and " c", while "*b_" stays literal.
                    val closingIndex = line.indexOf(delimiter, index + 1)
                    if (closingIndex != -1) {
                        val italicText = line.substring(index + 1, closingIndex)
                        annotatedString.withStyle(
                            SpanStyle(fontStyle = FontStyle.Italic)
                        ) {
                            append(italicText)
                        }
                        index = closingIndex + 1
                        continue
                    }
                }

                // Append normal text
                annotatedString.append(line[index])
                index++
            }

            // Add a new line between paragraphs
            if (lineIndex < lines.lastIndex) {
                // A blank line appends only this newline, which keeps blank lines between
                // paragraphs.
                annotatedString.append("\n")
            }
        }
    }

    return annotatedString.toAnnotatedString()
}

/**
 * Reorders CSS-style #RRGGBBAA into the #AARRGGBB form Android expects, so "#99000080" gives
 * "#80990000". #RRGGBB gets an opaque FF alpha. Null, a missing '#' or any other length gives
 * opaque white, and hex digits are not checked.
 */
fun String?.toComposeHex(): String {
    if (this == null) {
        return "#FFFFFFFF"
    }
    if (this.startsWith("#")) {
        // Extract RGB & Alpha
        if (this.length == 9) {
            // Remove first character and extract RGB and Alpha separately
            val rgb = this.substring(1, 7) // RGB: Skip `#` (substring(1))
            val alpha = this.substring(7, 9) // Alpha: Last 2 characters

            // Reverse the order to create ARGB hex and return it
            return "#${alpha}${rgb}"
        } else if (this.length == 7) {
            val rgb = this.substring(1) // RGB: Skip `#`
            // Add "FF" & and return ARGB hex
            return "#FF${rgb}"
        }
    }
    return "#FFFFFFFF"
}
