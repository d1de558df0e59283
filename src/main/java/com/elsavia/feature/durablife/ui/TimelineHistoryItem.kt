/*
 * Draws one entry of a vertical timeline. A left rail holds a connector line and a round marker,
 * and a card beside it shows a bold label with optional date text. The item's status supplies the
 * marker and card colors and borders. Callers set isFirst and isLast so that the connector
 * segments of stacked items join into one line that starts and stops at the outer markers.
 */
package com.elsavia.feature.durablife.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.elsavia.core.ui.compose.designsystem.ElsaviaDSTheme
import com.elsavia.feature.durablife.modelui.entities.TimelineItemUi

import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Item permettant d'afficher un point d'historique dans une timeline, comprenant
 * un titre et un sous-titre.
 *
 * - Le titre est toujours affiché.
 * - Le sous-titre n'est affiché que s'il est renseigné.
 */
@Composable
fun TimelineHistoryItem(
    item: TimelineItemUi,
    modifier: Modifier = Modifier,
    isFirst: Boolean = false,
    isLast: Boolean = false,
) {
    // IntrinsicSize.Max sizes the row to its tallest child, usually the card, so the rail's
    // fillMaxHeight takes the card's height instead of an unbounded one.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.spacedBy(Spacing.MD),
        verticalAlignment = Alignment.Top,
    ) {
        Box(
            modifier = Modifier
                .width(24.dp)
                .fillMaxHeight()
        ) {
            // Picks the length and anchor of the connector. First only gives 0.5f anchored at the
            // bottom, so the line runs from the marker's center downward. Last only gives 0.5f
            // from the top. Both give 0f, so there is no line. Neither gives the full height.
            VerticalDivider(
                modifier = Modifier
                    .fillMaxHeight(if (isFirst && isLast) 0f else if (isFirst || isLast) .5f else 1f)
                    .align(
                        if (isFirst) Alignment.BottomCenter else if (isLast) Alignment.TopCenter else Alignment.Center,
                    ),
                thickness = 1.dp,
                color = MaterialTheme.dsColorsV2.black,
            )

            // The marker is declared after the divider, so it is drawn over the line's center. Its
            // 24.dp size matches the rail width.
            Surface(
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.Center),
                shape = CircleShape,
                color = item.status.checkColor(),
                border = item.status.checkBorder(),
            ) {
                // vide
            }
        }

        // weight(1f) gives the card all width left after the 24.dp rail and the MD gap. Its
        // vertical padding stays inside the row, so the rail's line still crosses the gap between
        // stacked items.
        Card(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = Spacing.XS),
            shape = RoundedCornerShape(Radius.XL_2),
            colors = CardDefaults.cardColors(
                containerColor = item.status.cardColor(),
            ),
            border = item.status.cardBorder(),
        ) {
            Column(
                modifier = Modifier.padding(Spacing.XL),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = item.label,
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyMedium,

                    )

                // A blank or empty date() emits no second Text, leaving only the label in the
                // card.
                item.date().takeIf { it.isNotBlank() }?.let { subtitle ->
                    Text(
                        text = subtitle,
                        color = MaterialTheme.dsColorsV2.textPrimary,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun TimelineHistoryItemPreview() {
    ElsaviaDSTheme {
    }
}
