/*
 * Renders a catalogue sticker as a small tappable card with a bold single line of text. The
 * sticker's text goes through formatHtml, and its background and text colour strings are parsed
 * into Compose colours. A blank or unparseable colour string falls back to a theme colour. A tap
 * passes the sticker's URL to the caller's callback only when a URL is present.
 */
package com.elsavia.core.ui.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.graphics.toColorInt
import com.elsavia.core.ui.compose.designsystem.utils.formatHtml
import com.elsavia.data.models.catalog.FlapSticker
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun FlapStickerButton(
    modifier: Modifier = Modifier, flapSticker: FlapSticker, onRedirectUrl: (String) -> Unit
) {
    // Converting the formatted result to a String keeps only its characters, so any styling it may
    // carry is not rendered.
    val htmlText = flapSticker.text.formatHtml().toString()
    val backgroundColor = flapSticker.backgroundColor
    val textColor = flapSticker.textColor
    // A null, blank or unparseable colour falls back to the theme black.
    val backgroundColorInt = if (!backgroundColor.isNullOrBlank()) {
        // runCatching turns a parse failure from toColorInt, such as an unknown colour name, into
        // null rather than a crash.
        runCatching { backgroundColor.toColorInt() }.getOrNull()
    } else {
        null
    }
    val backgroundColorCompose = if (backgroundColorInt != null) {
        Color(backgroundColorInt)
    } else {
        MaterialTheme.dsColorsV2.black
    }
    // The card is clickable even when url is null; such a tap does nothing.
    Card(
        modifier = modifier
            .clickable { flapSticker.url?.let { onRedirectUrl(it) } },
        shape = RoundedCornerShape(Radius.XS),
        colors = CardDefaults.cardColors(backgroundColorCompose),
        elevation = CardDefaults.cardElevation(0.dp),
        // A white sticker gets a black outline so it stays visible
        border = BorderStroke(1.dp, if (backgroundColorCompose == Color.White) Color.Black else backgroundColorCompose)
    ) {
        Column(
            modifier = Modifier.padding(
                horizontal = Spacing.MD, vertical = Spacing.XS
            )
        ) {
            // A missing or unparseable text colour falls back to white, matching the black default
            // background.
            val textColorCompose = if (!textColor.isNullOrBlank()) {
                // Unlike the background, this catches the failure with getOrDefault and yields the
                // Color directly.
                runCatching { Color(textColor.toColorInt()) }.getOrDefault(MaterialTheme.dsColorsV2.white)
            } else {
                MaterialTheme.dsColorsV2.white
            }
            // Text longer than one line is cut at maxLines = 1.
            Text(
                text = htmlText,
                color = textColorCompose,
                fontSize = FontSize.SMALL_2,
                fontWeight = FontWeight.Bold,
                maxLines = 1
            )
        }
    }
}
