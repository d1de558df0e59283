/*
 * Selects two fields, comparable and noComparable, each typed [String!]!, so neither the lists nor
 * their elements may be null.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLString

public object ComparableProductsSelections {
  /**
   * An empty list still satisfies these types; only a null list or a null entry conflicts with
   * them.
   */
  public val __root: List<CompiledSelection> = listOf(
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
