/*
 * Selects a review summary of two nullable scalars, averageRating as a Float and count as an Int.
 * With no object fields, it needs no nested lists or __typename.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.elsavia.data.models.graphql.type.GraphQLFloat
import com.elsavia.data.models.graphql.type.GraphQLInt

object SiteReviewFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "averageRating",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "count",
      type = GraphQLInt.type
    ).build(),
  )
}
