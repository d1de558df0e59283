/*
 * Keeps a fixed composable lambda that shows the small commissioning card with a face icon and a
 * hardcoded French label.
 */
package com.elsavia.feature.durablife.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.elsavia.core.R

internal val WelcomeLittleCardCommissioning: @Composable () -> Unit = {
    WelcomeLittleCard(
        painter = painterResource(R.drawable.ic_face),
        text = "Mise en service",
    )
}
