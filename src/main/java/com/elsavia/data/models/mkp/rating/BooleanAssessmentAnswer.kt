/*
 * Answer to a BooleanAssessment, whose value stays null until the user picks yes or no.
 */
package com.elsavia.data.models.mkp.rating

class BooleanAssessmentAnswer(
    override val assessment: BooleanAssessment,
    var value: Boolean? = null,
    override var isError: Boolean = false
) : AbstractAssessmentAnswer(assessment)
