/*
 * Data class carrying a facet code with integer min and max bounds, all required.
 */
package com.elsavia.catalog.models.graphql.type

data class BracketFacetInput(
  val code: String,
  val min: Int,
  val max: Int
)
