/*
 * Choice facet filter input: a facet code and its option strings.
 */
package com.elsavia.apollo.queries.type

data class SearchChoiceFacetInput(
  val code: String,
  val options: List<String>
)
