/*
 * Draws one user chat bubble at the trailing edge of the screen, with the message text over a
 * faint diagonal gradient and a footer showing the local time and a status icon. The messageSended
 * flag controls two things: which footer icon is shown (a double check or an error icon) and
 * whether tapping the bubble calls onResendClick. When the message has been sent, a tap does
 * nothing. A null date leaves the time text blank, but the footer and its icon are still shown.
 */
package com.elsavia.ui.chatbot.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.elsavia.core.R
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

/**
 * Holds no state of its own. After a resend, the caller must pass a new messageSended value for
 * the icon and the tap behaviour to change.
 */
@Composable
fun ChatbotUserMessage(
    message: String,
    date: OffsetDateTime?,
    messageSended: Boolean = true,
    onResendClick: () -> Unit
) {
    // Both colour stops share alpha 0.16, so the gradient changes only in hue and stays a light
    // tint over the background behind the bubble.
    val primary = Color(0xFFF36C02).copy(alpha = 0.16f)
    val secondary = Color(0xFFAA62EA).copy(alpha = 0.16f)
    // With no start or end offsets, linearGradient uses its defaults and runs from the top-left
    // corner to the bottom-right corner of the bubble.
    val gradientBrush = Brush.linearGradient(colors = listOf(primary, secondary))
    // Arrangement.End pushes the bubble against the trailing padding, so it sits on the user's
    // side of the conversation.
    Row(
        modifier = Modifier
            .padding(horizontal = Spacing.XL_3),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top
    ) {
        // The small topEnd radius makes the pointed corner of the bubble at the top trailing side.
        // The same four radii are repeated in clip so both shapes match. Padding comes last in the
        // chain, so the padded area is inside the background and can be tapped.
        Column(
            modifier = Modifier
                .background(
                    gradientBrush,
                    shape = RoundedCornerShape(
                        topStart = Radius.XL_5,
                        topEnd = Radius.XS,
                        bottomEnd = Radius.XL_2,
                        bottomStart = Radius.XL_5
                    )
                )
                // Tapping a message that failed to send resends it
                .clickable(
                    onClick = {
                        if (!messageSended) {
                            onResendClick.invoke()
                        }
                    },
                )
                .clip(
                    RoundedCornerShape(
                        topStart = Radius.XL_5,
                        topEnd = Radius.XS,
                        bottomEnd = Radius.XL_2,
                        bottomStart = Radius.XL_5
                    )
                )
                .padding(
                    start = Spacing.XL_2,
                    top = Spacing.LG,
                    end = Spacing.XL,
                    bottom = Spacing.LG
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            Text(
                text = message,
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_MD,
                fontWeight = FontWeight.W500,
                lineHeight = FontSize.DISPLAY_XS,
            )

            // The value is moved to the device zone before its clock time is taken. For example,
            // 14:05 at +02:00 shows "14:05" on a device at +02:00, and a time of 9:07 shows
            // "09:07".
            val time = date?.atZoneSameInstant(ZoneId.systemDefault())?.toLocalTime()
                ?.format(DateTimeFormatter.ofPattern("HH:mm"))
            // The footer row keeps the time and the icon on one line, centred vertically against
            // each other.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // orEmpty turns a null time into an empty string, so the row keeps its layout when
                // there is no date.
                Text(
                    text = time.orEmpty(),
                    color = MaterialTheme.dsColorsV2.textSecondary,
                    fontSize = FontSize.TEXT_XXS,
                    fontWeight = FontWeight.W400,
                    textAlign = TextAlign.Start,
                    lineHeight = FontSize.TEXT_XXS,
                )
                // Keeps a gap of Spacing.XS between the time text and the status icon.
                Spacer(modifier = Modifier.size(Spacing.XS))
                // Both branches draw a 20 dp image, so the footer keeps the same size when the
                // status changes.
                if (messageSended) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_double_check),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        contentScale = ContentScale.Fit
                    )
                } else {
                    Image(
                        painter = painterResource(id = R.drawable.picto_toast_error),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        contentScale = ContentScale.Fit
                    )
                }
            }
        }
    }
}
