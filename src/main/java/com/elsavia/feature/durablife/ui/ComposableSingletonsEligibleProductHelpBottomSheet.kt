/*
 * Keeps composable lambdas for the eligible-product help sheet: the bare sheet, a preview that
 * places that same lambda inside a Surface, and a 24 dp close icon.
 */
package com.elsavia.feature.durablife.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.elsavia.core.R
import fr.elsavia.designsystem.theme.dsColorsV2

public object ComposableSingletonsEligibleProductHelpBottomSheetKt {
    internal val helpBottomSheet: @Composable (() -> Unit) =
        @Composable
        { EligibleProductHelpBottomSheet() }

    // Wraps the bottom sheet content in a default Surface
    internal val helpBottomSheetPreview: @Composable (() -> Unit) =
        @Composable
        {
            Surface(
                content = helpBottomSheet,
            )
        }

    internal val closeIcon: @Composable (() -> Unit) =
        @Composable
        {
            // Draws the cross drawable at a fixed 24 dp, tinted with the primary text colour; the
            // "Back button" string is its accessibility description.
            Icon(
                painterResource(R.drawable.cross_dark),
                "Back button",
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.dsColorsV2.textPrimary,
            )
        }
}
