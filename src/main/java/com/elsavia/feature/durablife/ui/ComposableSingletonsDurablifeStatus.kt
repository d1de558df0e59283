package com.elsavia.feature.durablife.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import fr.elsavia.designsystem.theme.dsColorsV2

public object ComposableSingletonsDurablifeStatusKt {
    internal val `lambda$-1795441879`: @Composable (() -> Unit) =
        @Composable
        {
            // Each status pairs a fixed label with a palette color: orange for "En cours", success
            // green for "Résolu".
            val colors = MaterialTheme.dsColorsV2
            DurablifeStatus("En cours", colors.orange.orange400)
        }

    internal val `lambda$975385739`: @Composable (() -> Unit) =
        @Composable
        {
            val colors = MaterialTheme.dsColorsV2
            DurablifeStatus("Résolu", colors.success.success200)
        }
}
