/*
 * Holds an evaluation's assessments and integer grade; the comment defaults to Optional.Absent, so
 * it can be left out.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.Optional

data class InputEvaluation(
  val assessments: List<InputAssessment>,
  val grade: Int,
  val comment: Optional<String?> = Optional.Absent
)
