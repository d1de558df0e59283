/*
 * Answers a BooleanAssessment with a Boolean, narrowing the inherited assessment's type.
 */
package com.elsavia.catalog.models.mkp.rating

class BooleanAssessmentAnswer(override val assessment: BooleanAssessment, val value: Boolean) :
    AbstractAssessmentAnswer(assessment)
