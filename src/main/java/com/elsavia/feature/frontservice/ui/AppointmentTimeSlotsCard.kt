/*
 * Renders a bordered card with a label header and a two-column grid of appointment time slots,
 * which can be made collapsible by tapping the header. The collapsed flag is local state seeded
 * from defaultIsCollapsed, and it drives both the arrow rotation and the grid's visibility.
 * Selection is not kept here. The caller passes selectedTimeSlot and gets taps through
 * onTimeSlotClick, so the caller must update selectedTimeSlot for the highlight to move.
 */
package com.elsavia.feature.frontservice.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.elsavia.core.ui.compose.designsystem.ElsaviaDSTheme
import com.elsavia.feature.frontservice.modelui.AppointmentSlotUi

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

import kotlinx.collections.immutable.ImmutableList

@Suppress("LongMethod", "LongParameterList")
@Composable
fun AppointmentTimeSlotsCard(
    label: String,
    timeSlots: ImmutableList<AppointmentSlotUi>,
    modifier: Modifier = Modifier,
    selectedTimeSlot: AppointmentSlotUi? = null,
    collapsible: Boolean = false,
    defaultIsCollapsed: Boolean = true,
    onTimeSlotClick: (AppointmentSlotUi) -> Unit = { },
) {
    // The remember call has no key, so defaultIsCollapsed is read only on first composition, and
    // later changes to that argument are ignored.
    var isCollapsed by remember { mutableStateOf(defaultIsCollapsed) }
    // Animates the arrow between 0 degrees when collapsed and 180 degrees when expanded, so the
    // arrow flips as the flag toggles.
    val rotation by animateFloatAsState(
        targetValue = if (isCollapsed) 0f else 180f,
    )
    Card(
        modifier = modifier,
        border = BorderStroke(1.dp, MaterialTheme.dsColorsV2.purple.purple200),
        colors =
            CardDefaults.cardColors(
                containerColor = MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand,
            ),
    ) {
        // The click handler is enabled only when collapsible, so a non-collapsible card's header
        // ignores taps and isCollapsed keeps its initial value.
        Row(
            modifier =
            Modifier
                .fillMaxWidth()
                .clickable(
                    enabled = collapsible,
                    onClick = { isCollapsed = !isCollapsed },
                ).padding(Spacing.XL),

            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = label,
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_SM,
                fontWeight = FontWeight.W600,
                lineHeight = FontSize.TEXT_XL,
            )
            // The arrow appears only for collapsible cards, matching the header being tappable
            // only in that case.
            if (collapsible) {
                Icon(
                    imageVector = Icons.Rounded.KeyboardArrowDown,
                    contentDescription = null,
                    modifier = Modifier.rotate(rotation),
                )
            }
        }
        // A non-collapsible card always shows the grid, whatever isCollapsed holds. For example,
        // collapsible=false with the default defaultIsCollapsed=true still shows the slots.
        AnimatedVisibility(visible = !collapsible || !isCollapsed) {
            // The 300dp height cap keeps the lazy grid's height bounded inside the card, so longer
            // slot lists scroll within the grid.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier =
                Modifier
                    .padding(horizontal = Spacing.XL)
                    .padding(bottom = Spacing.XL)
                    .heightIn(max = 300.dp),
                verticalArrangement = Arrangement.spacedBy(Spacing.MD),
                horizontalArrangement = Arrangement.spacedBy(Spacing.MD),
            ) {
                // Items are addressed by index into the immutable list. An empty list produces an
                // empty grid that still takes the padding.
                items(timeSlots.size) { itemIndex ->
                    val timeSlot = timeSlots[itemIndex]
                    TimeSlotAppointmentButton(
                        starTime = timeSlot.startDateTime.time,
                        endTime = timeSlot.endDateTime.time,
                        enabled = timeSlot.enabled,
                        isSelected = (timeSlot == selectedTimeSlot),
                        onClick = { onTimeSlotClick(timeSlot) },
                    )
                }
            }
        }
    }
}

@Suppress("MagicNumber")
@Preview
@Composable
private fun TimeSlotsCardPreview() {
    ElsaviaDSTheme {
    }
}
