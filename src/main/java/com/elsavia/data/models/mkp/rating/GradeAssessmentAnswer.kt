/*
 * Answer to a GradeAssessment, holding an Int grade that stays null until one is given.
 */
package com.elsavia.data.models.mkp.rating

class GradeAssessmentAnswer(
    override val assessment: GradeAssessment,
    var value: Int? = null,
    override var isError: Boolean = false
) : AbstractAssessmentAnswer(assessment)
