/*
 * Renders IDE previews of the support-case row, one per status label, each inside ElsaviaDSTheme
 * so that the colors and typography the row reads come from that theme. The JvmName annotation
 * fixes the JVM class name that holds these top-level functions. All previews are private and
 * nothing in the file calls them; only the preview tooling runs them.
 */
@file:JvmName("DurablifeItemSupportCaseDefaultsKt")

package com.elsavia.feature.durablife.ui

import fr.elsavia.designsystem.theme.dsColorsV2
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.elsavia.core.ui.compose.designsystem.ElsaviaDSTheme

/**
 * Colors are read from MaterialTheme.dsColorsV2 inside the ElsaviaDSTheme block. Every preview
 * keeps the same case number and varies only the status label and its color.
 */
@Preview
@Composable
private fun DurablifeItemInProgressPreview() {
    // The theme block must wrap the call, because MaterialTheme.dsColorsV2 is read here as an
    // argument and MaterialTheme.typography is read inside Default, and both take their values
    // from this theme.
    ElsaviaDSTheme {
        DurablifeItemSupportCaseDefaults.Default(
            modifier = Modifier,
            savNumberLabel = "SAV-2026-987",
            labelColor = MaterialTheme.dsColorsV2.textPrimary,
            status = "In Progress",
            statusColor = MaterialTheme.dsColorsV2.blue.blue200,
        )
    }
}

@Preview
@Composable
private fun DurablifeItemCanceledPreview() {
    ElsaviaDSTheme {
        DurablifeItemSupportCaseDefaults.Default(
            modifier = Modifier,
            savNumberLabel = "SAV-2026-987",
            labelColor = MaterialTheme.dsColorsV2.textPrimary,
            status = "Canceled",
            statusColor = MaterialTheme.dsColorsV2.success.success200,
        )
    }
}

@Preview
@Composable
private fun DurablifeItemReadyPreview() {
    ElsaviaDSTheme {
        DurablifeItemSupportCaseDefaults.Default(
            modifier = Modifier,
            savNumberLabel = "SAV-2026-987",
            labelColor = MaterialTheme.dsColorsV2.textPrimary,
            status = "Ready",
            statusColor = MaterialTheme.dsColorsV2.orange.orange400,
        )
    }
}

/**
 * This preview differs from the first one only in the lowercase "progress", so both spellings of
 * the label can be compared side by side.
 */
@Preview
@Composable
private fun DurablifeItemInProgressResolvedPreview() {
    ElsaviaDSTheme {
        DurablifeItemSupportCaseDefaults.Default(
            modifier = Modifier,
            savNumberLabel = "SAV-2026-987",
            labelColor = MaterialTheme.dsColorsV2.textPrimary,
            status = "In progress",
            statusColor = MaterialTheme.dsColorsV2.blue.blue200,
        )
    }
}

/**
 * It uses the same blue200 as the in-progress previews, so only the label text separates the two
 * states here.
 */
@Preview
@Composable
private fun CompletedPreview() {
    ElsaviaDSTheme {
        DurablifeItemSupportCaseDefaults.Default(
            modifier = Modifier,
            savNumberLabel = "SAV-2026-987",
            labelColor = MaterialTheme.dsColorsV2.textPrimary,
            status = "Completed",
            statusColor = MaterialTheme.dsColorsV2.blue.blue200,
        )
    }
}
