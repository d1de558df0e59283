package com.elsavia.catalog.models.mkp.rating

/**
 * Sealed like the assessments; each subclass narrows `assessment` to its matching assessment type.
 */
sealed class AbstractAssessmentAnswer(open val assessment: AbstractAssessment)
