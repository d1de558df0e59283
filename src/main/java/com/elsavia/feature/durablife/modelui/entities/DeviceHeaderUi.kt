package com.elsavia.feature.durablife.modelui.entities

import androidx.compose.runtime.Composable

/**
 * saleId text is built during composition; statusType may be null.
 */
data class DeviceHeaderUi(
    val saleId: @Composable () -> String,
    val statusType: StatusTypeUi?
)
