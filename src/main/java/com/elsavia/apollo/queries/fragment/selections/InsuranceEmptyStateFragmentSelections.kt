/*
 * Lists the four string fields requested for an insurance empty state; only title is declared
 * non-null.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString

object InsuranceEmptyStateFragmentSelections {
  /**
   * subText, urlImage and urlRedirection use the plain nullable type, so any of them may come back
   * as null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "subText",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "urlImage",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "urlRedirection",
      type = GraphQLString.type
    ).build()
  )
}
