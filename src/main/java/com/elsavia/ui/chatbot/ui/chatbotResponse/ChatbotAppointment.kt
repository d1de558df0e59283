/*
 * Renders the chatbot's appointment reply as a column of pill-shaped buttons. It flattens the
 * given days into (day, time slot) pairs in day, period and slot order, and keeps the first three.
 * Each pair becomes a pill with the French date and the start and end times; tapping it passes
 * that time slot to onProposalClick. A final pill is always shown and calls onClickSelectSlot, so
 * the user can pick a slot another way.
 */
package com.elsavia.ui.chatbot.ui.chatbotResponse

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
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
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.elsavia.core.R
import com.elsavia.data.repo.chatbotRepo.AppointmentDay
import com.elsavia.data.repo.chatbotRepo.ChatbotAppointmentTimeSlot

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

import java.util.Locale

import org.threeten.bp.format.DateTimeFormatter

/**
 * A null or empty slot list shows no proposals, only the select-slot pill. Flattening keeps source
 * order. For example, a first day with two slots and a second with four yields both slots of the
 * first day and the first slot of the second.
 */
@Composable
fun ChatbotAppointment(
    slot: List<AppointmentDay>?,
    onProposalClick: (ChatbotAppointmentTimeSlot) -> Unit,
    onClickSelectSlot: () -> Unit
) {
    // Only the first three available slots are offered as direct proposals
    val slots = slot
        ?.flatMap { day ->
            day.periods.flatMap { period ->
                period.slots.map { timeSlot ->
                    day to timeSlot
                }
            }
        }
        ?.take(3)

    // Alignment.End pushes the pills to the end side, and spacedBy puts Spacing.MD between each
    // pill, including before the final one.
    Column(
        horizontalAlignment = Alignment.End,
        modifier = Modifier.padding(horizontal = Spacing.XL_3),
        verticalArrangement = Arrangement.spacedBy(Spacing.MD)
    ) {
        // The day is carried in the pair only to format the label; the callback receives the time
        // slot alone.
        slots?.forEach { (day, timeSlot) ->
            val startTime = timeSlot.startTime
            val endTime = timeSlot.endTime
            // clickable comes before background and padding, so the whole padded pill responds to
            // taps, not just the text.
            Row(
                modifier = Modifier
                    .clickable {
                        onProposalClick(timeSlot)
                    }
                    .background(
                        color = MaterialTheme.dsColorsV2.buttonPrimaryLightBorder,
                        shape = RoundedCornerShape(Radius.FULL)
                    )
                    .padding(
                        horizontal = Spacing.XL,
                        vertical = 14.dp
                    ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The pattern gives the full weekday, a two-digit day and the full month name in
                // French, such as "lundi 05 mai".
                val dateStr = day.date.format(DateTimeFormatter.ofPattern("EEEE dd MMMM", Locale.FRENCH))

                // The string resource takes three format arguments in this order: date, start
                // time, end time. weight(1f) lets the text fill the remaining width, so the
                // chevron stays at the end of the pill.
                Text(
                    text = stringResource(id = R.string.chatbot_appointment_event_time, dateStr, startTime, endTime),
                    color = MaterialTheme.dsColorsV2.buttonPrimaryLightForeground,
                    fontSize = FontSize.TEXT_SM,
                    lineHeight = FontSize.DISPLAY_XS,
                    fontWeight = FontWeight.W500,
                    textAlign = TextAlign.End,
                    modifier = Modifier.weight(1f)
                )

                Spacer(modifier = Modifier.size(Spacing.MD))

                // contentDescription is null because the chevron only decorates the pill, so
                // accessibility services skip it.
                Image(
                    painter = painterResource(id = R.drawable.ic_chevron_right),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(
                        MaterialTheme.dsColorsV2.white
                    )
                )
            }
        }

        // This pill is shown whether or not any proposals exist.
        Row(
            modifier = Modifier
                .clickable {
                    onClickSelectSlot()
                }
                .background(
                    color = MaterialTheme.dsColorsV2.buttonPrimaryLightBorder,
                    shape = RoundedCornerShape(Radius.FULL)
                )
                .padding(
                    horizontal = Spacing.XL_2,
                    vertical = 14.dp
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {

            // This text has no weight modifier, so this row sizes to its content rather than
            // stretching like the proposal rows.
            Text(
                text = stringResource(id = R.string.chatbot_select_slot),
                color = MaterialTheme.dsColorsV2.buttonPrimaryLightForeground,
                fontSize = FontSize.TEXT_MD,
                lineHeight = FontSize.DISPLAY_XS,
                fontWeight = FontWeight.W500,
                textAlign = TextAlign.End
            )

            Spacer(modifier = Modifier.size(Spacing.MD))

            Image(
                painter = painterResource(id = R.drawable.ic_chevron_right),
                contentDescription = null,
                colorFilter = ColorFilter.tint(
                    MaterialTheme.dsColorsV2.white
                )
            )
        }
    }
}
