/*
 * Pairs a nullable support case with its list of steps.
 */
package com.elsavia.feature.durablife.domain.models

data class SupportCaseDetail(
    val supportCase: SupportCase?,
    val steps: List<SupportCaseStep>
)
