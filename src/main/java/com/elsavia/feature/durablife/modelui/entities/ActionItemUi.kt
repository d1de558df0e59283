/*
 * One entry of DeviceDetailUi.actions; icons are composable lambdas, so painters are obtained only
 * inside composition, and action may be null.
 */
package com.elsavia.feature.durablife.modelui.entities

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

data class ActionItemUi(
    val type: ActionItemTypeUi,
    val icon: @Composable () -> Painter,
    val iconEnd: @Composable () -> Painter,
    val label: String,
    val subtext: String?,
    val action: ActionUi?
)
