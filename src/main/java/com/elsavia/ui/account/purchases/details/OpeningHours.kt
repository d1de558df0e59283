/*
 * Shows a BLGOpeningHours value as a tappable pill with an open or closed dot, a label and today's
 * hours, which expands into a table with one row per day. The input is converted once through
 * toDisplayableOpeningHours, and the pill and the table both read that converted result. A local
 * boolean flag is flipped by tapping the pill. That flag drives both the chevron's rotation and
 * the AnimatedVisibility that reveals the daily rows.
 */
package com.elsavia.ui.account.purchases.details

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import elsavia.network.models.common.BLGOpeningHours

import com.elsavia.core.R
import com.elsavia.core.utils.toDisplayableOpeningHours

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun OpeningHours(openingHours: BLGOpeningHours) {
    // The conversion is keyed on openingHours, so it reruns only when a different value is passed
    // in. Until then, the open or closed status keeps the value computed at conversion time.
    val hours = remember(openingHours) { openingHours.toDisplayableOpeningHours() }
    // Expanded flag, starting collapsed. It uses plain remember rather than rememberSaveable, so
    // it resets to collapsed whenever the composable is recreated, for example on a configuration
    // change.
    val state = remember { mutableStateOf(false) }
    Column(
        modifier = Modifier.padding(vertical = Spacing.MD),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Padding comes after clickable in the modifier chain, so the padded area is part of the
        // tap target. Each tap toggles the expanded flag.
        Row(
            Modifier.background(MaterialTheme.dsColorsV2.backgroundTertiary, RoundedCornerShape(Radius.FULL)).clickable { state.value = !state.value }
                .padding(horizontal = Spacing.MD, vertical = Spacing.XXS),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The same dot drawable is tinted with the success color when open and the error color
            // when closed.
            Icon(
                painterResource(R.drawable.green_dot),
                "",
                modifier = Modifier.size(8.dp),
                tint = if (hours.isOpen) MaterialTheme.dsColorsV2.success.success500 else MaterialTheme.dsColorsV2.error.error500
            )
            Spacer(Modifier.size(Spacing.MD))
            Text(
                stringResource(if (hours.isOpen) R.string.purchase_details_hours_open else R.string.purchase_details_hours_closed),
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_XS,
                fontWeight = FontWeight.SemiBold
            )
            Spacer(Modifier.size(Spacing.XS))
            Text(hours.todayHours, color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800, fontSize = FontSize.TEXT_XS)
            Spacer(Modifier.size(Spacing.MD))
            // The right chevron is rotated 90 degrees to point down while collapsed and 270
            // degrees to point up while expanded.
            Image(
                painterResource(R.drawable.ic_chevron_right), "", modifier = Modifier.size(16.dp).rotate(if (state.value) 270f else 90f), colorFilter = ColorFilter.tint(
                    MaterialTheme.dsColorsV2.deepBlue.deepBlue800
                )
            )
        }
        AnimatedVisibility(visible = state.value) {
            Column {
                Spacer(Modifier.size(Spacing.MD))
                // The row index gives the weekday, counting from Monday at 0. Odd indices, which
                // are Tuesday, Thursday and Saturday, get the tertiary background so the rows
                // alternate.
                hours.openingHoursByDay.forEachIndexed { index, it ->
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .run { if (index % 2 == 1) background(MaterialTheme.dsColorsV2.backgroundTertiary, RoundedCornerShape(Radius.XS)) else this }
                            .padding(horizontal = Spacing.MD, vertical = Spacing.XS),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Text(
                            stringResource(
                                when (index) {
                                    0 -> R.string.purchase_details_hours_monday
                                    1 -> R.string.purchase_details_hours_tuesday
                                    2 -> R.string.purchase_details_hours_wednesday
                                    3 -> R.string.purchase_details_hours_thursday
                                    4 -> R.string.purchase_details_hours_friday
                                    5 -> R.string.purchase_details_hours_saturday
                                    else -> R.string.purchase_details_hours_sunday
                                }
                            ),
                            Modifier.width(80.dp),
                            color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                            fontSize = FontSize.TEXT_SM,
                            fontWeight = if (index == hours.todayIndex) FontWeight.Bold else FontWeight.Normal,
                        )
                        // A day with an empty hours string shows the closed label instead, so ""
                        // renders as the closed text rather than a blank cell.
                        Text(
                            it.takeIf { it.isNotEmpty() } ?: stringResource(R.string.purchase_details_hours_closed),
                            color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                            fontSize = FontSize.TEXT_SM,
                            fontWeight = if (index == hours.todayIndex) FontWeight.Bold else FontWeight.Normal,
                        )
                    }
                }
            }
        }
    }
}
