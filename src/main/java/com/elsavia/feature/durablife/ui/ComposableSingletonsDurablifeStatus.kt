/*
 * Keeps two ready-made composable lambdas that each show a DurablifeStatus badge: one labelled as
 * in progress in orange, and one labelled as resolved in a success green, both taken from the V2
 * design-system colours.
 */
package com.elsavia.feature.durablife.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import fr.elsavia.designsystem.theme.dsColorsV2

public object ComposableSingletonsDurablifeStatusKt {
    internal val inProgressStatus: @Composable (() -> Unit) =
        @Composable
        {
            val colors = MaterialTheme.dsColorsV2
            DurablifeStatus("En cours", colors.orange.orange400)
        }

    internal val resolvedStatus: @Composable (() -> Unit) =
        @Composable
        {
            val colors = MaterialTheme.dsColorsV2
            DurablifeStatus("Résolu", colors.success.success200)
        }
}
