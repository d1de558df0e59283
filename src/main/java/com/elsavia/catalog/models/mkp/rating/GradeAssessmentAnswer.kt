/*
 * Pairs a GradeAssessment with its Int grade, narrowing the inherited assessment's type.
 */
package com.elsavia.catalog.models.mkp.rating

class GradeAssessmentAnswer(override val assessment: GradeAssessment, val value: Int) :
    AbstractAssessmentAnswer(assessment)
