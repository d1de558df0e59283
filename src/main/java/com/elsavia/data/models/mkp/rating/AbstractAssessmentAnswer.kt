/*
 * Sealed base that pairs an assessment with a mutable error flag, which starts false.
 */
package com.elsavia.data.models.mkp.rating

sealed class AbstractAssessmentAnswer(
    open val assessment: AbstractAssessment,
    open var isError: Boolean = false
)
