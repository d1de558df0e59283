/*
 * Renders the slot-picking sections of an appointment card in Compose. Each of the three entry
 * points draws the same bold prompt, splits its input into two groups, and draws one labelled
 * section per non-empty group. Time and AppointmentSlotTime pass whole filtered lists to a card of
 * selectable slots, while Period passes at most one appointment per group to a radio row. Nothing
 * is remembered here: the caller owns the selected value and must pass the clicked item back in
 * through the selected parameter for the selection to show.
 */
package com.elsavia.feature.frontservice.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.elsavia.core.R
import com.elsavia.feature.frontservice.modelui.AppointmentSlotUi
import com.elsavia.feature.frontservice.modelui.AppointmentUi
import com.elsavia.feature.frontservice.modelui.DeliveryLvbSlotType
import com.elsavia.feature.frontservice.modelui.TimeSlotUi

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.datetime.LocalTime

/**
 * Stateless holder of the composables; each call recomputes its groups from the arguments on every
 * recomposition.
 */
object AppointmentCardDefaults {
    @Composable
    fun Time(
        timeSlots: ImmutableList<TimeSlotUi>,
        modifier: Modifier = Modifier,
        selectedTimeSlot: TimeSlotUi? = null,
        onTimeSlotClick: (TimeSlotUi) -> Unit = { },
    ) {
        Column(
            modifier = modifier.padding(Spacing.XL),
            verticalArrangement = Arrangement.spacedBy(Spacing.LG),
        ) {
            // Noon counts as morning, so a 12:00 slot goes under the morning label and a 12:30
            // slot under the afternoon one. Together the two filters put every slot in exactly one
            // group and keep the input order.
            val morningSlots = timeSlots.filter { it.time <= LocalTime(12, 0) }
            val afternoonSlots = timeSlots.filter { it.time > LocalTime(12, 0) }
            Text(
                text = stringResource(R.string.chatbot_calendar_select_time_slot),
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_SM,
                fontWeight = FontWeight.W700,
                lineHeight = FontSize.TEXT_XL,
            )
            // Empty groups are skipped, so an empty list leaves only the prompt text on screen.
            if (morningSlots.isNotEmpty()) {
                TimeSlotsCard(
                    label = stringResource(R.string.chatbot_slot_title_morning),
                    timeSlots = morningSlots.toImmutableList(),
                    selectedTimeSlot = selectedTimeSlot,
                    onTimeSlotClick = onTimeSlotClick,
                )
            }
            if (afternoonSlots.isNotEmpty()) {
                TimeSlotsCard(
                    label = stringResource(R.string.chatbot_slot_title_afternoon),
                    timeSlots = afternoonSlots.toImmutableList(),
                    selectedTimeSlot = selectedTimeSlot,
                    onTimeSlotClick = onTimeSlotClick,
                )
            }
        }
    }

    @Composable
    fun Period(
        appointments: ImmutableList<AppointmentUi>,
        modifier: Modifier = Modifier,
        selectedAppointment: AppointmentUi? = null,
        onAppointmentClick: (AppointmentUi) -> Unit = { },
    ) {
        Column(
            modifier = modifier.padding(Spacing.XL),
            verticalArrangement = Arrangement.spacedBy(Spacing.LG),
        ) {
            // firstOrNull keeps only the first matching appointment, so later morning or afternoon
            // appointments are never shown. An appointment counts as morning only if it ends by
            // noon, and as afternoon only if it starts after noon. One running from 11:00 to
            // 13:00, or one starting exactly at 12:00, fits neither group and is not offered.
            val morningSlots = appointments.firstOrNull { it.endTime <= LocalTime(12, 0) }
            val afternoonSlots = appointments.firstOrNull { it.startTime > LocalTime(12, 0) }
            Text(
                text = stringResource(R.string.chatbot_calendar_select_time_slot),
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_SM,
                fontWeight = FontWeight.W700,
                lineHeight = FontSize.TEXT_XL,
            )
            // A null result means no appointment matched, and that section is left out.
            if (morningSlots != null) {
                AppointmentRadio(
                    label = stringResource(R.string.chatbot_slot_title_morning),
                    appointment = morningSlots,
                    selectedAppointment = selectedAppointment,
                    onAppointmentClick = onAppointmentClick,
                )
            }
            if (afternoonSlots != null) {
                AppointmentRadio(
                    label = stringResource(R.string.chatbot_slot_title_afternoon),
                    appointment = afternoonSlots,
                    selectedAppointment = selectedAppointment,
                    onAppointmentClick = onAppointmentClick,
                )
            }
        }
    }

    @Composable
    fun AppointmentSlotTime(
        appointmentSlots: ImmutableList<AppointmentSlotUi>,
        modifier: Modifier = Modifier,
        selectedTimeSlot: AppointmentSlotUi? = null,
        onTimeSlotClick: (AppointmentSlotUi) -> Unit = { },
    ) {
        Column(
            modifier = modifier.padding(Spacing.XL),
            verticalArrangement = Arrangement.spacedBy(Spacing.LG),
        ) {
            // Grouping here is by slot type rather than by time of day. A slot whose type is
            // neither STANDARD nor REDUCED falls into neither list and is not shown.
            val standardSlots = appointmentSlots.filter { it.type == DeliveryLvbSlotType.STANDARD }
            val reducedSlots = appointmentSlots.filter { it.type == DeliveryLvbSlotType.REDUCED }
            Text(
                text = stringResource(R.string.chatbot_calendar_select_time_slot),
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_SM,
                fontWeight = FontWeight.W700,
                lineHeight = FontSize.TEXT_XL,
            )
            // Standard slots are always drawn above reduced ones, whatever their order in the
            // input.
            if (standardSlots.isNotEmpty()) {
                AppointmentTimeSlotsCard(
                    label = stringResource(R.string.purchase_details_ask_select_standard),
                    timeSlots = standardSlots.toImmutableList(),
                    selectedTimeSlot = selectedTimeSlot,
                    onTimeSlotClick = onTimeSlotClick,
                )
            }
            if (reducedSlots.isNotEmpty()) {
                AppointmentTimeSlotsCard(
                    label = stringResource(R.string.purchase_details_ask_select_reduced),
                    timeSlots = reducedSlots.toImmutableList(),
                    selectedTimeSlot = selectedTimeSlot,
                    onTimeSlotClick = onTimeSlotClick,
                )
            }
        }
    }
}
