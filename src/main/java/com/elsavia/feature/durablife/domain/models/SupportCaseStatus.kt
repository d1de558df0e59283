/*
 * Status of a support case: state, label and optional date.
 */
package com.elsavia.feature.durablife.domain.models

import org.threeten.bp.LocalDate

data class SupportCaseStatus(
    val state: StatusType,
    val label: String,
    val date: LocalDate?
)
