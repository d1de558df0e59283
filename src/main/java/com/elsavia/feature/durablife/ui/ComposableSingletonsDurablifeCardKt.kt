/*
 * Holds ready-made composable lambdas for four title styles of DurablifeCard: plain, with an icon,
 * with trailing content, and centered. Each style has three layers. An empty column body feeds a
 * content lambda that runs with DurablifeCardDefaults as its receiver and calls the matching title
 * function with fixed French text. A card lambda then passes that content to DurablifeCard. As
 * vals in an object, each lambda is created once and reused.
 */
package com.elsavia.feature.durablife.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import fr.elsavia.designsystem.theme.dsColorsV2

@Suppress(
    "ktlint:standard:property-naming",
    "PrivatePropertyName",
    "UnusedReceiverParameter",
    "ktlint:standard:no-empty-first-line-in-class-body",
)
internal object ComposableSingletonsDurablifeCardKt {
    /**
     * Empty body given to Title as its column content, so the card gets only the title text.
     */
    internal val titleCardColumn: @Composable ColumnScope.() -> Unit =
        {}
    internal val titleContent: @Composable DurablifeCardDefaults.() -> Unit =
        {
            Title("Toutes mes interventions", titleCardColumn)
        }
    internal val titleCard: @Composable () -> Unit =
        {
            DurablifeCard(content = titleContent)
        }
    internal val titleWithIconCardColumn: @Composable ColumnScope.() -> Unit =
        {}
    internal val titleWithIconContent: @Composable DurablifeCardDefaults.() -> Unit =
        {
            TitleWithIcon(
                "Questions fréquentes",
                Icons.Outlined.Info,
                titleWithIconCardColumn,
            )
        }
    internal val titleWithIconCard: @Composable () -> Unit =
        {
            DurablifeCard(content = titleWithIconContent)
        }
    /**
     * The count is fixed text, not computed. It uses textPrimary from the design system's V2
     * colors with titleSmall type.
     */
    internal val productCountTrailing: @Composable () -> Unit =
        {
            Text(
                text = "23 produits",
                color = MaterialTheme.dsColorsV2.textPrimary,
                style = MaterialTheme.typography.titleSmall,
            )
        }
    internal val titleWithTrailingCardColumn: @Composable ColumnScope.() -> Unit =
        {}
    /**
     * The arguments go in this order: title text, then the trailing slot, then the empty column
     * body.
     */
    internal val titleWithTrailingContent: @Composable DurablifeCardDefaults.() -> Unit =
        {
            TitleWithTrailing(
                "Mes appareils",
                productCountTrailing,
                titleWithTrailingCardColumn,
            )
        }
    internal val titleWithTrailingCard: @Composable () -> Unit =
        {
            DurablifeCard(content = titleWithTrailingContent)
        }
    internal val centeredTitleCardColumn: @Composable ColumnScope.() -> Unit =
        {}
    internal val centeredTitleContent: @Composable DurablifeCardDefaults.() -> Unit =
        {
            CenteredTitle("Votre appareil n’apparaît pas dans la liste ?", centeredTitleCardColumn)
        }
    /**
     * Like the other card lambdas, it only forwards its content lambda and sets no other
     * DurablifeCard parameters.
     */
    internal val centeredTitleCard: @Composable () -> Unit =
        {
            DurablifeCard(content = centeredTitleContent)
        }
}
