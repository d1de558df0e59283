/*
 * Immutable search filter; every field defaults to Optional.Absent, so callers set only what they
 * need.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.Optional

/**
 * Each field wraps a nullable type, so Absent (left out) and Optional.Present(null) are separate
 * states for fields like term.
 */
data class SearchProductsFilter(
  val category: Optional<String?> = Optional.Absent,
  val categories: Optional<List<String>?> = Optional.Absent,
  val term: Optional<String?> = Optional.Absent,
  val bracketFacetInputs: Optional<List<BracketFacetInput>?> = Optional.Absent,
  val choicesFacetInputs: Optional<List<ChoicesFacetInput>?> = Optional.Absent,
  val opeco: Optional<String?> = Optional.Absent,
  val sort: Optional<String?> = Optional.Absent,
)
