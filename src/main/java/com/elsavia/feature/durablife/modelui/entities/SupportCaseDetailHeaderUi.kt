package com.elsavia.feature.durablife.modelui.entities

import androidx.compose.runtime.Composable
import org.threeten.bp.LocalDate

/**
 * The id is read only inside composition; equality compares lambdas by reference, and statusType
 * may be null. resolvedAt is the date of the case's status, which a COMPLETED status shows.
 */
data class SupportCaseDetailHeaderUi(
    val id: @Composable () -> String,
    val statusType: StatusTypeUi?,
    val resolvedAt: LocalDate?
)
