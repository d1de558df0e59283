/*
 * Input carrying assessments, an integer grade and an optional comment.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.Optional

data class InputEvaluation(
        val assessments: List<InputAssessment>,
        val grade: Int,
        val comment: Optional<String> = Optional.Absent
)
