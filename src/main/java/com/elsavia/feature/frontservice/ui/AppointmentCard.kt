/*
 * Renders a bordered Material card whose header row shows a formatted date and whose body comes
 * from a caller-supplied composable that runs with AppointmentCardDefaults as its receiver. A
 * remembered collapsed flag is flipped by tapping the header, but only when the card is
 * collapsible. That flag drives two things: the rotation of a chevron icon and an
 * AnimatedVisibility wrapper around the body. The private previews wrap the card in ElsaviaDSTheme
 * with mock data and local selection state, and each one shows a different kind of body.
 */
package com.elsavia.feature.frontservice.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.KeyboardArrowDown
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.elsavia.core.ui.compose.designsystem.ElsaviaDSTheme
import com.elsavia.core.utils.DateFormats
import com.elsavia.feature.frontservice.modelui.AppointmentSlotUi
import com.elsavia.feature.frontservice.modelui.AppointmentUi
import com.elsavia.feature.frontservice.modelui.TimeSlotUi
import com.elsavia.feature.frontservice.modelui.mocks.mockAmAppointmentSlotTimeUi
import com.elsavia.feature.frontservice.modelui.mocks.mockAmAppointmentUi
import com.elsavia.feature.frontservice.modelui.mocks.mockAmTimeSlotsUi
import com.elsavia.feature.frontservice.modelui.mocks.mockPmAppointmentSlotTimeUi
import com.elsavia.feature.frontservice.modelui.mocks.mockPmAppointmentUi
import com.elsavia.feature.frontservice.modelui.mocks.mockPmTimeSlotsUi

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.datetime.LocalDate
import kotlinx.datetime.format

@Composable
fun AppointmentCard(
    date: LocalDate,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    collapsible: Boolean = false,
    defaultIsCollapsed: Boolean = true,
    content: @Composable AppointmentCardDefaults.() -> Unit
) {
    // Remember has no key here, so defaultIsCollapsed is read only on the first composition.
    // Changing it afterwards does not reset the card; the state lives on until this call site
    // leaves composition.
    var isCollapsed by remember { mutableStateOf(defaultIsCollapsed) }

    // A collapsed card shows the down arrow at 0°. An expanded card turns it to 180° so it points
    // up, and animateFloatAsState tweens between the two whenever the flag flips.
    val targetDegree = if (isCollapsed) 0f else 180f
    val rotationAngle by animateFloatAsState(targetValue = targetDegree)

    val border = BorderStroke(1.dp, MaterialTheme.dsColorsV2.purple.purple200)
    // The only visual effect of selected is the container colour; the border stays the same purple
    // in both states.
    val background =
        if (selected) MaterialTheme.dsColorsV2.backgroundTertiary else MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand
    Card(
        colors = CardDefaults.cardColors(containerColor = background),
        border = border,
        modifier = modifier,
    ) {
        // Clickable comes before padding, so the padded area is also part of the touch target and
        // ripple. With enabled tied to collapsible, taps on a fixed card do nothing and
        // isCollapsed keeps its initial value.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = collapsible, onClick = { isCollapsed = !isCollapsed })
                .padding(Spacing.XL),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // SpaceBetween pushes the date to the start and the optional chevron to the end. Top
            // alignment keeps them aligned on the first line if the date wraps.
            Text(
                text = date.format(DateFormats.LOCAL_DATE_DEFAULT),
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_SM,
                fontWeight = FontWeight.W600,
                lineHeight = FontSize.TEXT_XL,
            )
            if (collapsible) {
                // The chevron is decorative, so it has a null content description; the tappable
                // row is the control.
                Icon(
                    imageVector = Icons.Rounded.KeyboardArrowDown,
                    contentDescription = null,
                    modifier = Modifier.rotate(rotationAngle)
                )
            }
        }

        // Content is only hidden when the card can collapse and is collapsed
        AnimatedVisibility(visible = !(collapsible && isCollapsed)) {
            // Calling the lambda on AppointmentCardDefaults lets the body reach that object's
            // members without qualifying them.
            AppointmentCardDefaults.content()
        }
    }
}


/**
 * Starts with the PM slot selected, so the card first shows the selected background. Tapping the
 * chosen slot again sets the state to null, which clears the selection and switches the background
 * back.
 */
@Composable
private fun AppointmentCardAppointmentPreview() {
    var selectedSlot by remember { mutableStateOf<AppointmentSlotUi?>(mockPmAppointmentSlotTimeUi) }

    ElsaviaDSTheme {
        AppointmentCard(
            date = LocalDate(2026, 1, 1),
            selected = selectedSlot != null,
            collapsible = false
        ) {
            AppointmentSlotTime(
                appointmentSlots = persistentListOf(
                    mockAmAppointmentSlotTimeUi,
                    mockPmAppointmentSlotTimeUi
                ),
                selectedTimeSlot = selectedSlot,
                onTimeSlotClick = { selectedSlot = if (selectedSlot == it) null else it }
            )
        }
    }
}

/**
 * No selected argument is passed, so this card always uses the default background, whatever
 * appointment is picked inside it.
 */
@Composable
private fun AppointmentCardPeriodPreview() {
    var selectedAppointment by remember { mutableStateOf<AppointmentUi?>(null) }

    ElsaviaDSTheme {
        AppointmentCard(
            date = LocalDate(2026, 1, 1),
            collapsible = false,
        ) {
            Period(
                appointments = persistentListOf(
                    mockAmAppointmentUi(),
                    mockPmAppointmentUi()
                ),
                selectedAppointment = selectedAppointment,
                onAppointmentClick = { selectedAppointment = if (selectedAppointment == it) null else it }
            )
        }
    }
}

/**
 * The AM and PM mock slot lists are joined, AM first, into one immutable list, so a single Time
 * grid shows the whole day.
 */
@Composable
private fun AppointmentCardTimePreview() {
    var selectedTimeSlot by remember { mutableStateOf<TimeSlotUi?>(null) }

    ElsaviaDSTheme {
        AppointmentCard(
            date = LocalDate(2026, 1, 1),
            collapsible = false,
        ) {
            Time(
                timeSlots = (mockAmTimeSlotsUi + mockPmTimeSlotsUi).toImmutableList(),
                selectedTimeSlot = selectedTimeSlot,
                onTimeSlotClick = { selectedTimeSlot = if (selectedTimeSlot == it) null else it }
            )
        }
    }
}
