/*
 * Input object for a choices facet: code and values are required, and aggregationType is left out
 * unless set.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.Optional

data class ChoicesFacetInput(
  val code: String,
  val values: List<String>,
  val aggregationType: Optional<AggregationType?> = Optional.Absent
)
