/*
 * Renders one appointment as a bordered card holding a radio option, which shows as selected when
 * the card's appointment equals the caller's selected one. The caller owns the selection state: a
 * tap sends the appointment to the click callback, and the card only shows as selected once the
 * caller passes that appointment back as selectedAppointment.
 */
package com.elsavia.feature.frontservice.ui

import com.elsavia.feature.frontservice.modelui.mocks.mockPmAppointmentUi
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.elsavia.core.ui.compose.designsystem.ElsaviaDSTheme
import com.elsavia.core.ui.compose.designsystem.RadioOption
import com.elsavia.feature.frontservice.modelui.AppointmentUi
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

@Preview
@Composable
private fun AppointmentRadioPreview() {
    // With selectedAppointment left at null, the preview card always renders unselected.
    ElsaviaDSTheme {
        AppointmentRadio(
            label = "Option 1",
            appointment = mockPmAppointmentUi()
        )
    }
}

/**
 * With the defaults, the card is display-only: it never shows as selected and taps do nothing.
 */
@Composable
fun AppointmentRadio(
    label: String,
    appointment: AppointmentUi,
    modifier: Modifier = Modifier,
    selectedAppointment: AppointmentUi? = null,
    onAppointmentClick: (AppointmentUi) -> Unit = { }
) {
    Card(
        modifier = modifier,
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand),
        border = BorderStroke(1.dp, MaterialTheme.dsColorsV2.purple.purple200),
    ) {
        // Clickable comes before padding, so the padded area also responds to taps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onAppointmentClick(appointment) }
                .padding(Spacing.XL),
            horizontalArrangement = Arrangement.spacedBy(Spacing.XL),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The comparison uses equals, so a distinct but equal instance also marks this option
            // as selected.
            RadioOption(
                selected = selectedAppointment == appointment,
                text = label,
            )
        }
    }
}
