/*
 * Models one step of a timeline for a Compose UI: a label, a date text and a status that supplies
 * the step's styling. The date and every status style are composable lambdas. They read theme
 * values only when called during composition, not when the item or enum is created.
 */
package com.elsavia.feature.durablife.modelui.entities

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import fr.elsavia.designsystem.theme.dsColorsV2

data class TimelineItemUi(
    val label: String,
    val date: @Composable () -> String,
    val status: Status
) {

    /**
     * Each entry pairs a fill color with an optional 1 dp border, once for the check mark and once
     * for the card.
     */
    enum class Status(
        val checkColor: @Composable () -> Color,
        val checkBorder: @Composable () -> BorderStroke?,
        val cardColor: @Composable () -> Color,
        val cardBorder: @Composable () -> BorderStroke?,
    ) {
        COMPLETED(
            checkColor = { MaterialTheme.dsColorsV2.black },
            checkBorder = { null },
            cardColor = { MaterialTheme.dsColorsV2.white },
            cardBorder = { BorderStroke(1.dp, MaterialTheme.dsColorsV2.borderPrimary) },
        ),
        /**
         * Same check style as CLOSED (white with a black border); the two differ only in card
         * styling.
         */
        IN_PROGRESS(
            checkColor = { MaterialTheme.dsColorsV2.white },
            checkBorder = { BorderStroke(1.dp, MaterialTheme.dsColorsV2.black) },
            cardColor = { MaterialTheme.dsColorsV2.orange.orange100 },
            cardBorder = { null }
        ),
        /**
         * The only card color given as a fixed literal instead of a theme value, so it does not
         * follow theme changes.
         */
        RESOLVED(
            checkColor = { MaterialTheme.dsColorsV2.success.success600 },
            checkBorder = { null },
            cardColor = { Color(0xFFE8F5E8) },
            cardBorder = { null }
        ),
        CLOSED(
            checkColor = { MaterialTheme.dsColorsV2.white },
            checkBorder = { BorderStroke(1.dp, MaterialTheme.dsColorsV2.black) },
            cardColor = { MaterialTheme.dsColorsV2.white },
            cardBorder = { BorderStroke(1.dp, MaterialTheme.dsColorsV2.black) }
        ),
    }
}
