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
    val deviceWithRef: @Composable (() -> Unit) = {
        DurablifeItemDeviceDefaults.Device(
            brand = "Whirlpool",
            name = "Lave linge hublot Whirlpool",
            ref = "1211106",
        )
    }

    /**
     * Wrapping in Surface gives the item the theme's surface background and content color, which a
     * bare deviceWithRef would lack.
     */
    val deviceWithRefPreview: @Composable (() -> Unit) = {
        Surface { deviceWithRef() }
    }

    /**
     * Unlike deviceWithRef, this variant sets a purchase date and leaves the reference unset.
     */
    val deviceWithPurchaseDate: @Composable (() -> Unit) = {
        DurablifeItemDeviceDefaults.Device(
            brand = "Whirlpool",
            name = "Lave linge hublot Whirlpool",
            purchaseDate = "24/05/2024",
        )
    }

    /**
     * Same Surface wrapping as deviceWithRefPreview.
     */
    val deviceWithPurchaseDatePreview: @Composable (() -> Unit) = {
        Surface { deviceWithPurchaseDate() }
    }

    // Trailing arrow shown at the end of a device list item.
    val trailingArrow: @Composable RowScope.() -> Unit = {
        Icon(
            modifier = Modifier.size(Spacing.DP_24),
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = "Voir plus",
            tint = MaterialTheme.dsColorsV2.black,
        )
    }
}
