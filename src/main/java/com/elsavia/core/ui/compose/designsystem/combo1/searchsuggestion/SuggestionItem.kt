/*
 * Renders one search suggestion as a single-line clickable row that bolds part of the text to
 * reflect what the user typed. The row's height is derived from the current font scale. An
 * annotated string is built from the query and the suggestion. The Text shows that string and
 * passes the plain suggestion string to onSuggestionClick when tapped.
 */
package com.elsavia.core.ui.compose.designsystem.combo1.searchsuggestion

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.elsavia.core.ui.compose.designsystem.utils.scaledHeightForFontSize

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

import java.util.Locale

@androidx.compose.runtime.Composable
public fun SuggestionItem(query: kotlin.String, suggestion: kotlin.String, modifier: androidx.compose.ui.Modifier, onSuggestionClick: kotlin.Function1<kotlin.String, kotlin.Unit>): kotlin.Unit {
    // The font scale is read here so the fixed 56 dp row height can be adjusted to the user's
    // text-size setting.
    val fontScale = LocalDensity.current.fontScale
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = Spacing.MD, end = Spacing.MD)
            .height(scaledHeightForFontSize(56.dp, fontScale)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val styledSuggestion = buildAnnotatedString {
            // Length of the leading part to highlight, 0 when the query is not found
            val lowerQuery = query.lowercase(Locale.ROOT)
            // Matching ignores case, but only the -1 result is checked, so whenever the query
            // occurs anywhere, the first query.length characters are highlighted. Example: query
            // "Par" and suggestion "Paris" give index 0 and length 3, so "Par" is bold and "is" is
            // normal. An empty query matches at index 0 with length 0 and falls to the plain
            // branch.
            val highlightLength = suggestion.lowercase(Locale.ROOT)
                .indexOf(lowerQuery)
                .takeIf { it != -1 }
                ?.let { query.length } ?: 0
            if (highlightLength > 0) {
                withStyle(
                    SpanStyle(
                        color = MaterialTheme.dsColorsV2.black,
                        fontWeight = FontWeight.SemiBold,
                    )
                ) {
                    append(suggestion.substring(0, highlightLength))
                }
                withStyle(
                    SpanStyle(
                        color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                        fontWeight = FontWeight.W400,
                    )
                ) {
                    append(suggestion.substring(highlightLength))
                }
            } else {
                append(suggestion)
            }
        }
        // Text in the plain branch takes this default color and weight. Because clickable comes
        // before padding, the padded area is inside the touch target.
        Text(
            text = styledSuggestion,
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onSuggestionClick(suggestion) }
                .padding(horizontal = Spacing.DP_16, vertical = Spacing.DP_8),
            color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
            fontSize = FontSize.TEXT_MD,
            fontWeight = FontWeight.W400,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
