/*
 * Selection set of the anonymous-cart fragment: two strings, userId and cartId.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLString

object AnonymousCartFragmentSelections {
  /**
   * Both fields are wrapped in notNull, so neither identifier may be missing from a response that
   * matches this selection.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "userId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "cartId",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
