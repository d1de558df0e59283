/*
 * Holds one composable lambda, stored once in an object so the same instance is reused. It draws a
 * design-system main top bar with the cart title, a white background and a deep blue title color.
 */
package com.elsavia.ui.webview.cart

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import fr.elsavia.designsystem.theme.dsColorsV2

internal object ComposableSingletonsEmptyUnloggedCartFragmentKt {

    // Top bar of the empty cart screen shown to unlogged users
    val cartTopBar: @Composable () -> Unit = {
        DSTopBar.Main(
            title = stringResource(R.string.cart),
            backgroundColor = MaterialTheme.dsColorsV2.white,
            titleColor = MaterialTheme.dsColorsV2.deepBlue.deepBlue800
        )
    }
}
