/*
 * Describes a two-field selection for a compared property: label is a required String and
 * displayValue may be null, so a property can be listed without a shown value.
 */
package com.elsavia.catalog.models.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.type.GraphQLString

object PropertyComparisonFragmentSelections {
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "displayValue",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
