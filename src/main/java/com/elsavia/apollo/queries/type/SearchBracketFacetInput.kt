/*
 * Bracket facet filter input: a facet code plus min and max bounds.
 */
package com.elsavia.apollo.queries.type

data class SearchBracketFacetInput(
  val code: String,
  val min: Double,
  val max: Double
)
