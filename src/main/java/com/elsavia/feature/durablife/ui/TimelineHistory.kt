/*
 * Renders a list of timeline entries as a top-aligned, start-aligned column, delegating each entry
 * to TimelineHistoryItem together with whether it sits at the first or last position. A preview
 * feeds it the history of a mock support case inside the design-system theme.
 */
package com.elsavia.feature.durablife.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.elsavia.core.ui.compose.designsystem.ElsaviaDSTheme
import com.elsavia.feature.durablife.modelui.entities.TimelineItemUi
import com.elsavia.feature.durablife.modelui.mocks.mockDurablifeSupportCaseDetailUi
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.datetime.Instant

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
        // Both flags come from the index, so a one-item list marks its only entry as both first
        // and last, and an empty list draws an empty column.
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
 * Shows the mock case's steps, one item per step, in the order the case lists them.
 */
@Preview(name = "TimelineHistory")
@Composable
private fun TimelineHistoryPreview() {
    ElsaviaDSTheme {
        TimelineHistory(
            items = mockDurablifeSupportCaseDetailUi().history,
        )
    }
}
