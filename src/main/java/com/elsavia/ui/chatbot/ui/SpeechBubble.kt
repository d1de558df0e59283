/*
 * Shows a date as a rounded label, building the text from the given OffsetDateTime each time the
 * composable runs. The date is formatted in French with a fixed pattern, so the device locale does
 * not change the output.
 */
package com.elsavia.ui.chatbot.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
import java.util.Locale
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter

@Composable
fun SpeechBubble(
    date: OffsetDateTime,
) {
    // The pattern gives the full weekday, the day of month without padding and the full month
    // name, with no year, so Tuesday 5 March renders as "mardi 5 mars".
    val formatter = DateTimeFormatter.ofPattern("EEEE d MMMM", Locale.FRENCH)
    // Formatting reads the date's own fields at its stored offset, not the device time zone, so
    // the day shown is the day at that offset.
    val formattedDate: String = date.format(formatter)

    Row(
        modifier = Modifier
            .background(
                color = MaterialTheme.dsColorsV2.backgroundTertiary,
                shape = RoundedCornerShape(Radius.FULL),
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            modifier = Modifier.padding(horizontal = Spacing.LG, vertical = Spacing.XS),
            text = formattedDate,
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_XS,
            fontWeight = FontWeight.W500,
            lineHeight = FontSize.TEXT_LG,
        )
    }
}
