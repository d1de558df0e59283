/*
 * Selects two required lists of strings, comparable and noComparable, with no nested selections.
 */
package com.elsavia.catalog.models.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.type.GraphQLString

object comparableProductsSelections {
  /**
   * Both lists and their items are notNull, so a result with no entries comes back as an empty
   * list rather than null.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "comparable",
      type = GraphQLString.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "noComparable",
      type = GraphQLString.type.notNull().list().notNull()
    ).build()
  )
}
