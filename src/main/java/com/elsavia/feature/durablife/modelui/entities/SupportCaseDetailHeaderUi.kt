package com.elsavia.feature.durablife.modelui.entities

import androidx.compose.runtime.Composable

/**
 * The id is read only inside composition; equality compares lambdas by reference, and statusType
 * may be null.
 */
data class SupportCaseDetailHeaderUi(
    val id: @Composable () -> String,
    val statusType: StatusTypeUi?
)
