@file:JvmName("DurablifeItemSupportCaseDefaultsKt")

package com.elsavia.feature.durablife.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.elsavia.core.ui.compose.designsystem.ElsaviaDSTheme

/**
 * Colors are read from ElsaviaDSTheme.colors inside the ElsaviaDSTheme block. Every preview
 * keeps the same case number and varies only the status label and its color.
 */
@Preview
@Composable
private fun DurablifeItemInProgressPreview() {
    ElsaviaDSTheme {
        DurablifeItemSupportCaseDefaults.Default(
            modifier = Modifier,
            savNumberLabel = "SAV-2026-987",
            labelColor = ElsaviaDSTheme.colors.primary,
            status = "In Progress",
            statusColor = ElsaviaDSTheme.colors.info,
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
            labelColor = ElsaviaDSTheme.colors.primary,
            status = "Canceled",
            statusColor = ElsaviaDSTheme.colors.success,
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
            labelColor = ElsaviaDSTheme.colors.primary,
            status = "Ready",
            statusColor = ElsaviaDSTheme.colors.warning,
        )
    }
}

/**
 * Same status color as the in-progress preview, with a label that differs only in letter case, so
 * both spellings render side by side.
 */
@Preview
@Composable
private fun DurablifeItemInProgressResolvedPreview() {
    ElsaviaDSTheme {
        DurablifeItemSupportCaseDefaults.Default(
            modifier = Modifier,
            savNumberLabel = "SAV-2026-987",
            labelColor = ElsaviaDSTheme.colors.primary,
            status = "In progress",
            statusColor = ElsaviaDSTheme.colors.info,
        )
    }
}

/**
 * Completed reuses the info color that the in-progress previews use.
 */
@Preview
@Composable
private fun CompletedPreview() {
    ElsaviaDSTheme {
        DurablifeItemSupportCaseDefaults.Default(
            modifier = Modifier,
            savNumberLabel = "SAV-2026-987",
            labelColor = ElsaviaDSTheme.colors.primary,
            status = "Completed",
            statusColor = ElsaviaDSTheme.colors.info,
        )
    }
}
