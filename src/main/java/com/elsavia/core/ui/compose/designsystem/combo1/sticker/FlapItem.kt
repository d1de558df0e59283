/*
 * Draws a one-line sticker card from optional text, color strings and a link. The text goes
 * through formatHtml into a plain string. Each color string is parsed with a theme fallback. The
 * card is made clickable only when a URL is present.
 */
package com.elsavia.core.ui.compose.designsystem.combo1.sticker

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.elsavia.core.ui.compose.designsystem.utils.formatHtml
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun FlapItem(
    modifier: Modifier = Modifier,
    text: String?,
    backgroundColor: String?,
    textColor: String?,
    url: String?,
    onRedirectUrl: (String) -> Unit,
    isTransparent: Boolean = false
) {
    // A null text becomes an empty string, so the card still renders with an empty label.
    val txt = text?.formatHtml()?.toString().orEmpty()

    // The isTransparent flag overrides any backgroundColor. A value that AndroidColor.parseColor
    // rejects falls back to white, like a blank one.
    val containerColor = when {
        isTransparent -> MaterialTheme.dsColorsV2.transparent
        backgroundColor.isNullOrBlank() -> MaterialTheme.dsColorsV2.white
        else -> runCatching { Color(AndroidColor.parseColor(backgroundColor)) }.getOrDefault(MaterialTheme.dsColorsV2.white)
    }

    // Shadows the parameter. A null url leaves the modifier untouched, so the card gets no click
    // handling at all.
    val modifier = when (url) {
        null -> modifier
        else -> {
            modifier.clickable { url?.let { onRedirectUrl(it) } }
        }
    }

    // The border is black only when the fill equals the theme white, which includes every fallback
    // case, so a white card keeps a visible edge. Any other fill, transparent included, gets a
    // border of the same color.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(Radius.DP_4),
        colors = CardDefaults.cardColors(containerColor = containerColor),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        border = BorderStroke(
            width = 1.dp,
            color = if (containerColor == MaterialTheme.dsColorsV2.white) MaterialTheme.dsColorsV2.black else containerColor
        )
    ) {
        Column(
            modifier = Modifier.padding(
                horizontal = Spacing.DP_4,
                vertical = Spacing.DP_2
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // In transparent mode the text is transparent too, so the card keeps its size while
            // showing nothing. An unparseable textColor falls back to textPrimary.
            val paragraphColor = when {
                isTransparent -> MaterialTheme.dsColorsV2.transparent
                textColor.isNullOrBlank() -> MaterialTheme.dsColorsV2.textPrimary
                else -> runCatching { Color(AndroidColor.parseColor(textColor)) }.getOrDefault(MaterialTheme.dsColorsV2.textPrimary)
            }
            // With maxLines = 1, any text beyond the first line is not shown.
            Text(
                text = txt,
                color = paragraphColor,
                fontSize = FontSize.SMALL_1,
                maxLines = 1
            )
        }
    }
}
