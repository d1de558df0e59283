/*
 * A completed form holding per-assessment answers, an overall Int rating and an optional null
 * comment.
 */
package com.elsavia.catalog.models.mkp.rating

data class MkpRatingFormAnswer(
    val assessments: List<AbstractAssessmentAnswer>,
    val rating: Int,
    val comment: String?
)
