/*
 * Selects a property comparison as two string fields: label is non-null, and displayValue may come
 * back null.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLString

object PropertyComparisonFragmentSelections {
  /**
   * Both fields are leaves, so neither entry has a __typename check or nested selections.
   */
  val __root: List<CompiledSelection> = listOf(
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
