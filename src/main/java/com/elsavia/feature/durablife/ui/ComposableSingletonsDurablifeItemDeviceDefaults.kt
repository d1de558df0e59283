package com.elsavia.feature.durablife.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Object vals are built once and reused on every call.
 */
internal object ComposableSingletonsDurablifeItemDeviceDefaults {
    /**
     * Item carrying a reference.
     */
    val lambda1: @Composable (() -> Unit) = {
        DurablifeItemDeviceDefaults.Device(
            brand = "Whirlpool",
            name = "Lave linge hublot Whirlpool",
            ref = "1211106",
        )
    }

    /**
     * Wrapping in Surface gives the item the theme's surface background and content color, which a
     * bare lambda1 would lack.
     */
    val lambda2: @Composable (() -> Unit) = {
        Surface { lambda1() }
    }

    /**
     * Unlike lambda1, this variant sets a purchase date and leaves the reference unset.
     */
    val lambda3: @Composable (() -> Unit) = {
        DurablifeItemDeviceDefaults.Device(
            brand = "Whirlpool",
            name = "Lave linge hublot Whirlpool",
            purchaseDate = "24/05/2024",
        )
    }

    /**
     * Same Surface wrapping as lambda2.
     */
    val lambda4: @Composable (() -> Unit) = {
        Surface { lambda3() }
    }

    // Trailing arrow shown at the end of a device list item.
    val lambda5: @Composable RowScope.() -> Unit = {
        Icon(
            modifier = Modifier.size(Spacing.DP_24),
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = "Voir plus",
            tint = MaterialTheme.dsColorsV2.black,
        )
    }
}
