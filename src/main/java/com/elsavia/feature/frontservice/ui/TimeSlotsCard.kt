/*
 * Draws a card whose header row shows a label and, when collapsible, an arrow; tapping the header
 * flips a remembered collapsed flag. Below the header, a four-column grid shows one TimeSlotButton
 * per slot. Each button is marked selected when it equals selectedTimeSlot, and a click hands that
 * slot to onTimeSlotClick. The card never changes the selection itself, so the caller must pass
 * the new selectedTimeSlot back in.
 */
package com.elsavia.feature.frontservice.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.ElsaviaDSTheme
import com.elsavia.feature.frontservice.modelui.TimeSlotUi

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

@Composable
fun TimeSlotsCard(
    label: String,
    timeSlots: ImmutableList<TimeSlotUi>,
    modifier: Modifier = Modifier,
    selectedTimeSlot: TimeSlotUi? = null,
    collapsible: Boolean = false,
    defaultIsCollapsed: Boolean = true,
    onTimeSlotClick: (TimeSlotUi) -> Unit = {},
) {
    // The state is not keyed, so defaultIsCollapsed is read only on first composition and later
    // changes to it are ignored; only a header tap flips the flag.
    val isCollapsed = remember { mutableStateOf(defaultIsCollapsed) }
    // The down arrow is turned upwards while the card is expanded.
    val arrowRotation by animateFloatAsState(if (isCollapsed.value) 0f else 180f)

    Card(
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand),
        border = BorderStroke(width = 1.dp, color = MaterialTheme.dsColorsV2.purple.purple200),
        modifier = modifier,
    ) {
        // Clicks are enabled only when collapsible, so a fixed card ignores taps. The padding
        // comes after clickable, so the touch area covers the padded row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = collapsible) { isCollapsed.value = !isCollapsed.value }
                .padding(Spacing.XL),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = label,
                fontSize = FontSize.TEXT_SM,
                fontWeight = FontWeight.W600,
                lineHeight = FontSize.TEXT_XL,
                color = MaterialTheme.dsColorsV2.textPrimary,
            )

            // The arrow appears only for collapsible cards, because only they can toggle. A null
            // contentDescription gives the icon no spoken label.
            if (collapsible) {
                Icon(
                    painter = painterResource(R.drawable.down_arrow),
                    contentDescription = null,
                    modifier = Modifier.rotate(arrowRotation),
                )
            }
        }
        // The grid shows when the card is not collapsible or is expanded. For example, collapsible
        // false with the default defaultIsCollapsed true still shows the grid. Collapsible true
        // with the same default hides it until the first tap.
        AnimatedVisibility(visible = !collapsible || !isCollapsed.value) {
            // Height is capped at 300dp, so the lazy grid gets a bounded height inside a
            // scrolling parent; slots beyond that height scroll within the grid.
            LazyVerticalGrid(
                columns = GridCells.Fixed(4),
                verticalArrangement = Arrangement.spacedBy(Spacing.MD),
                horizontalArrangement = Arrangement.spacedBy(Spacing.MD),
                userScrollEnabled = true,
                modifier = Modifier
                    .padding(horizontal = Spacing.XL)
                    .padding(bottom = Spacing.XL)
                    .heightIn(max = 300.dp),
            ) {
                // Selection uses equality with selectedTimeSlot, so a null selection marks no
                // slot. Each click lambda is remembered per callback and slot, so it is rebuilt
                // only when either one changes.
                items(timeSlots) { timeSlot ->
                    TimeSlotButton(
                        time = timeSlot.time,
                        enabled = timeSlot.enabled,
                        isSelected = timeSlot == selectedTimeSlot,
                        onClick = remember(onTimeSlotClick, timeSlot) { { onTimeSlotClick(timeSlot) } },
                    )
                }
            }
        }
    }
}

/**
 * The preview passes an empty list and default options, so the card is not collapsible and shows
 * the label above an empty grid.
 */
@Preview
@Composable
private fun TimeSlotsCardPreview() {
    ElsaviaDSTheme {
        TimeSlotsCard(
            label = "label",
            timeSlots = persistentListOf(),
        )
    }
}
