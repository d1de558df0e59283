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
/**
 * Each lambda is a val of this object, so it is built once and every caller passes the same
 * instance instead of a new one per composition.
 */
internal object ComposableSingletonsDurablifeCardKt {
    /**
     * Empty content slot, so this card shows only its title.
     */
    internal val lambda_1677431199: @Composable ColumnScope.() -> Unit =
        {}
    /**
     * Initializers run in declaration order, so a lambda must come after the ones it references;
     * moving it earlier would read them before they are set.
     */
    internal val lambda_252341861: @Composable DurablifeCardDefaults.() -> Unit =
        {
            Title("Toutes mes interventions", lambda_1677431199)
        }
    internal val lambda_1916929523: @Composable () -> Unit =
        {
            DurablifeCard(content = lambda_252341861)
        }
    internal val lambda_1279298814: @Composable ColumnScope.() -> Unit =
        {}
    internal val lambda_1162771676: @Composable DurablifeCardDefaults.() -> Unit =
        {
            TitleWithIcon(
                "Questions fréquentes",
                Icons.Outlined.Info,
                lambda_1279298814,
            )
        }
    internal val lambda_1839747918: @Composable () -> Unit =
        {
            DurablifeCard(content = lambda_1162771676)
        }
    /**
     * Fixed text used as the trailing slot of the "Mes appareils" title.
     */
    internal val lambda_2023353419: @Composable () -> Unit =
        {
            Text(
                text = "23 produits",
                color = MaterialTheme.dsColorsV2.textPrimary,
                style = MaterialTheme.typography.titleSmall,
            )
        }
    internal val lambda_1220633212: @Composable ColumnScope.() -> Unit =
        {}
    internal val lambda_142278009: @Composable DurablifeCardDefaults.() -> Unit =
        {
            TitleWithTrailing(
                "Mes appareils",
                lambda_2023353419,
                lambda_1220633212,
            )
        }
    internal val lambda_708856555: @Composable () -> Unit =
        {
            DurablifeCard(content = lambda_142278009)
        }
    internal val lambda_436653753: @Composable ColumnScope.() -> Unit =
        {}
    internal val lambda_796322543: @Composable DurablifeCardDefaults.() -> Unit =
        {
            CenteredTitle("Votre appareil n’apparaît pas dans la liste ?", lambda_436653753)
        }
    internal val lambda_1473298785: @Composable () -> Unit =
        {
            DurablifeCard(content = lambda_796322543)
        }
}
