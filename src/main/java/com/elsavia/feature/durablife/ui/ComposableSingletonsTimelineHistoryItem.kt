/*
 * Holds composable lambdas for single timeline rows: a white check icon, a column of four sample
 * TimelineHistoryItem rows, and a Surface wrapper that renders that column. Only the top row sets
 * isFirst and only the bottom row sets isLast, so one pass previews the start, middle and end of a
 * timeline.
 */
package com.elsavia.feature.durablife.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.elsavia.feature.durablife.modelui.entities.TimelineItemUi

import fr.elsavia.designsystem.size.Spacing

/**
 * A null contentDescription leaves the check without an accessibility label. The white tint and
 * Spacing.SM padding suit a glyph drawn over a background supplied by whoever places the icon.
 */
internal val timelineHistoryItemCheckIcon = @Composable {
    Icon(
        imageVector = Icons.Default.Check,
        contentDescription = null,
        modifier = Modifier.padding(Spacing.SM),
        tint = Color.White,
    )
}

internal val timelineHistoryItemsPreviewContent = @Composable {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TimelineHistoryItem(
            TimelineItemUi(
                label = "Appel d'un technicien",
                date = { "20/06/2025 entre 12h et 12h30" },
                status = TimelineItemUi.Status.COMPLETED,
            ),
            isFirst = true,
            modifier = Modifier
                .padding(
                    horizontal = 16.dp,
                ),
        )

        // The two middle rows omit isFirst and isLast, so they take those parameters' defaults and
        // show the between-entries look for IN_PROGRESS and RESOLVED.
        TimelineHistoryItem(
            TimelineItemUi(
                label = "Réparation au domicile",
                date = { "prévu le 21/06/2025 à 10h30" },
                status = TimelineItemUi.Status.IN_PROGRESS,
            ),
            modifier = Modifier
                .padding(
                    horizontal = 16.dp,
                ),
        )

        TimelineHistoryItem(
            TimelineItemUi(
                label = "Problème résolu",
                date = { "le 21/06/2025" },
                status = TimelineItemUi.Status.RESOLVED,
            ),
            modifier = Modifier
                .padding(
                    horizontal = 16.dp,
                ),
        )

        TimelineHistoryItem(
            TimelineItemUi(
                label = "Dossier clôturé",
                date = { "le 21/06/2025" },
                status = TimelineItemUi.Status.CLOSED,
            ),
            isLast = true,
            modifier = Modifier
                .padding(
                    horizontal = 16.dp,
                ),
        )
    }
}

internal val timelineHistoryItemsPreview = @Composable {
    // With no color argument, the Material3 Surface falls back to the theme's surface colour,
    // unlike the explicit white used for the full history preview.
    Surface {
        timelineHistoryItemsPreviewContent.invoke()
    }
}
