package com.elsavia.feature.durablife.modelui.entities

import androidx.compose.runtime.Composable
import org.threeten.bp.LocalDate

/**
 * saleId text is built during composition; statusType may be null. resolvedAt is the date of the
 * support case's status, which a COMPLETED status shows.
 */
data class DeviceHeaderUi(
    val saleId: @Composable () -> String,
    val statusType: StatusTypeUi?,
    val resolvedAt: LocalDate?
)
