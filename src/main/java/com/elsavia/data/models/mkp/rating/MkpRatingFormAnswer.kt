/*
 * Submitted rating form holding each question's answer, an overall integer rating and an optional
 * comment.
 */
package com.elsavia.data.models.mkp.rating

data class MkpRatingFormAnswer(
    val assessments: List<AbstractAssessmentAnswer>,
    val rating: Int,
    val comment: String?
)
