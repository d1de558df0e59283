/*
 * Supplies ready-made composable lambdas for previewing the timeline history: one renders a
 * TimelineHistory filled with five sample entries, and the other draws that same content on a
 * white Surface. Because timelineHistoryPreview invokes timelineHistoryPreviewContent, editing the
 * sample data changes both previews at once.
 */
package com.elsavia.feature.durablife.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.elsavia.feature.durablife.modelui.entities.TimelineItemUi

import fr.elsavia.designsystem.theme.dsColorsV2

import kotlinx.collections.immutable.persistentListOf

/**
 * Each sample entry passes its date as a lambda returning fixed French text. Together the entries
 * cover the COMPLETED, IN_PROGRESS, RESOLVED and CLOSED statuses, so one render shows every status
 * variant used here, held in an immutable persistentListOf.
 */
internal val timelineHistoryPreviewContent = @Composable {
    TimelineHistory(
        items = persistentListOf(
            TimelineItemUi(
                label = "Dossier N°R8013533366 créé",
                date = { "le 10/08/2024" },
                status = TimelineItemUi.Status.COMPLETED,
            ),
            TimelineItemUi(
                label = "Appel d'un technicien",
                date = { "le 20/06/2025 entre 12h et 12h30" },
                status = TimelineItemUi.Status.COMPLETED,
            ),
            TimelineItemUi(
                label = "Réparation au domicile",
                date = { "le 21/06/2025 à 10h30" },
                status = TimelineItemUi.Status.IN_PROGRESS,
            ),
            TimelineItemUi(
                label = "Problème résolu",
                date = { "le 21/06/2025" },
                status = TimelineItemUi.Status.RESOLVED,
            ),
            TimelineItemUi(
                label = "Dossier clôturé",
                date = { "le 20/06/2025" },
                status = TimelineItemUi.Status.CLOSED,
            ),
        ),
        modifier = Modifier
            .padding(
                horizontal = 16.dp,
            ),
    )
}

internal val timelineHistoryPreview = @Composable {
    // The Surface paints the design-system white behind the content, which the bare content lambda
    // does not set on its own.
    Surface(
        color = MaterialTheme.dsColorsV2.white,
    ) {
        timelineHistoryPreviewContent.invoke()
    }
}
