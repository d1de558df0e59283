/*
 * Renders a chat message's time as a small, left-aligned, secondary-coloured 24-hour label inside
 * a full-width row.
 */
package com.elsavia.ui.chatbot.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.theme.dsColorsV2

import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

@Composable
fun ChatbotMessageHour(time: OffsetDateTime?) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top

    ) {
        // The offset time is moved to the device's default zone before formatting. For example,
        // 14:05+00:00 on a device at UTC+2 shows "16:05". A null time gives an empty string, but
        // the row is still laid out. HH gives 00–23, and the line height equals the font size for
        // a tight single line.
        Text(
            text = time?.atZoneSameInstant(ZoneId.systemDefault())?.toLocalTime()?.format(
                DateTimeFormatter.ofPattern("HH:mm")
            ) ?: "", // Format HH:mm
            color = MaterialTheme.dsColorsV2.textSecondary,
            fontSize = FontSize.TEXT_XXS,
            fontWeight = FontWeight.W400,
            textAlign = TextAlign.Start,
            lineHeight = FontSize.TEXT_XXS,
        )
    }
}
