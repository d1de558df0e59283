/*
 * Builds a card for choosing an appointment: a fixed heading, then content supplied by the caller
 * and run with AppointmentChooserDefaults as its receiver, then an optional full-width outline
 * button for loading more dates. The card holds no selection state. Each of the three previews
 * keeps its own selection in remembered state and passes it into a Time, Period or Appointment
 * call. Each preview's callback writes the new choice back, and tapping the already-selected item
 * clears it.
 */
package com.elsavia.feature.frontservice.ui

import androidx.compose.runtime.setValue
import androidx.compose.runtime.getValue
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview

import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.ElsaviaDSTheme
import com.elsavia.core.ui.compose.designsystem.CTASize
import com.elsavia.core.ui.compose.designsystem.ButtonOutline
import com.elsavia.feature.frontservice.modelui.AppointmentSlotUi
import com.elsavia.feature.frontservice.modelui.AppointmentUi
import com.elsavia.feature.frontservice.modelui.TimeSlotUi
import com.elsavia.feature.frontservice.modelui.mocks.mockAmAppointmentSlotTimeUi
import com.elsavia.feature.frontservice.modelui.mocks.mockPmAppointmentSlotTimeUi
import com.elsavia.feature.frontservice.modelui.mocks.mockAmAppointmentUi
import com.elsavia.feature.frontservice.modelui.mocks.mockPmAppointmentUi
import com.elsavia.feature.frontservice.modelui.mocks.mockAmTimeSlotsUi
import com.elsavia.feature.frontservice.modelui.mocks.mockPmTimeSlotsUi

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * The content lambda's receiver lets its body call members of AppointmentChooserDefaults without
 * qualifying them. The default onLoadMoreClick does nothing, and the button that fires it is only
 * shown when hasMoreTimeSlots is true.
 */
@Composable
internal fun AppointmentChooser(
    modifier: Modifier = Modifier,
    hasMoreTimeSlots: Boolean = false,
    onLoadMoreClick: () -> Unit = {},
    content: @Composable AppointmentChooserDefaults.() -> Unit,
) {
    // The caller's modifier is applied only to the Card. The inner Column starts from a fresh
    // Modifier, so outside sizing does not change the inner padding.
    Card(
        modifier = modifier,
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand,
        ),
    ) {
        // spacedBy puts an LG gap between each pair of children: the heading, whatever content
        // emits, and the button if it is shown.
        Column(
            modifier = Modifier.padding(Spacing.XL),
            verticalArrangement = Arrangement.spacedBy(Spacing.LG),
            horizontalAlignment = Alignment.Start,
        ) {
            // The heading's XS bottom padding adds to the LG gap, so it sits slightly further from
            // the content than the other children sit from each other.
            Text(
                modifier = Modifier.padding(bottom = Spacing.XS),
                text = stringResource(R.string.chatbot_calendar_select_day),
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_MD,
                fontWeight = FontWeight.W600,
                lineHeight = FontSize.DISPLAY_XS,
            )
            // Calls the content lambda on the AppointmentChooserDefaults object, which is what
            // supplies its receiver.
            AppointmentChooserDefaults.content()

            // When this is false, no button is emitted, so spacedBy adds no trailing gap after the
            // content.
            if (hasMoreTimeSlots) {
                ButtonOutline(
                    modifier = Modifier.fillMaxWidth(),
                    size = CTASize.Medium,
                    onClick = onLoadMoreClick,
                    text = stringResource(id = R.string.front_service_appointment_see_more_dates),
                )
            }
        }
    }
}

@Preview
@Composable
private fun AppointmentChooserTimePreview() {
    // The selection starts as null, so the preview first renders with nothing selected.
    var selectedTimeSlotUi: TimeSlotUi? by remember { mutableStateOf(null) }
    ElsaviaDSTheme {
        AppointmentChooser(hasMoreTimeSlots = true) {
            Time(
                timeSlots = (mockAmTimeSlotsUi + mockPmTimeSlotsUi).toImmutableList(),
                selectedTimeSlot = selectedTimeSlotUi,
            ) {
                // Toggles the selection using ==. With nothing selected, tapping A selects A.
                // Tapping A again resets it to null. Tapping B while A is selected switches to B.
                selectedTimeSlotUi = if (selectedTimeSlotUi == it) null else it
            }
        }
    }
}

@Preview
@Composable
private fun AppointmentChooserPeriodPreview() {
    var selectedAppointmentUi: AppointmentUi? by remember { mutableStateOf(null) }
    ElsaviaDSTheme {
        AppointmentChooser(hasMoreTimeSlots = true) {
            Period(
                appointments = persistentListOf(
                    mockAmAppointmentUi(),
                    mockPmAppointmentUi(),
                ),
                selectedAppointment = selectedAppointmentUi,
            ) {
                selectedAppointmentUi = if (selectedAppointmentUi == it) null else it
            }
        }
    }
}

@Preview
@Composable
private fun AppointmentChooserAppointmentPreview() {
    // Unlike the other previews, this one starts with the Pm slot already selected, so the first
    // render shows a chosen state.
    var selectedAppointmentUi: AppointmentSlotUi? by remember { mutableStateOf(mockPmAppointmentSlotTimeUi) }
    ElsaviaDSTheme {
        AppointmentChooser(hasMoreTimeSlots = true) {
            Appointment(
                appointmentSlots = persistentListOf(
                    mockAmAppointmentSlotTimeUi,
                    mockPmAppointmentSlotTimeUi,
                ),
                selectedTimeSlot = selectedAppointmentUi,
            ) {
                selectedAppointmentUi = if (selectedAppointmentUi == it) null else it
            }
        }
    }
}
