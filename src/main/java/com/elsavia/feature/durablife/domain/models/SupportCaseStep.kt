/*
 * One step of a support case, with optional period and state.
 */
package com.elsavia.feature.durablife.domain.models

data class SupportCaseStep(
    val label: String,
    val period: DateSlot?,
    val state: StatusType?
)
