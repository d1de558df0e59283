package com.elsavia.feature.durablife.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.elsavia.core.ui.compose.designsystem.ElsaviaDSTheme
import com.elsavia.feature.durablife.modelui.entities.TimelineItemUi
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.datetime.Instant

/**
 * Renders the items top to bottom in the order given. It does not sort them by date. An empty list
 * draws nothing.
 */
@Composable
fun TimelineHistory(
    items: ImmutableList<TimelineItemUi>,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Both flags come from the item's position. In a one-item list, index 0 equals lastIndex,
        // so that item gets isFirst and isLast both true.
        items.forEachIndexed { index, item ->
            TimelineHistoryItem(
                item = item,
                isFirst = index == 0,
                isLast = index == items.lastIndex,
            )
        }
    }
}


/**
 * Shows three items, one for each State. Their dates are newest first and appear exactly as
 * listed.
 */
@Preview(name = "TimelineHistory")
@Composable
private fun TimelineHistoryPreview() {
    ElsaviaDSTheme {
        TimelineHistory(
            items = persistentListOf(
                TimelineItemUi(
                    title = "Livraison",
                    description = "La commande est arrivée à l'entrepôt régional Depotex",
                    date = Instant.fromEpochMilliseconds(1710200000000),
                    state = TimelineItemUi.State.COMPLETED,
                    dates = persistentListOf(),
                    documents = persistentListOf(),
                ),
                TimelineItemUi(
                    title = "Préparation",
                    description = "Le produit est en cours de préparation pour l'emballage",
                    date = Instant.fromEpochMilliseconds(1710000000000),
                    state = TimelineItemUi.State.CURRENT,
                    dates = persistentListOf(),
                    documents = persistentListOf(),
                ),
                TimelineItemUi(
                    title = "Expédition",
                    description = "Produit prêt à être enlevé à l'entrepôt Depotex",
                    date = Instant.fromEpochMilliseconds(1709800000000),
                    state = TimelineItemUi.State.TO_COME,
                    dates = persistentListOf(),
                    documents = persistentListOf(),
                ),
            ),
        )
    }
}
