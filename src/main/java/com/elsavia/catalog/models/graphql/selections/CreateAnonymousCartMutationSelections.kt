/*
 * Compiled selection tree for the createAnonymousCart mutation, which reads back a userId and a
 * cartId, both non-null strings.
 */
package com.elsavia.catalog.models.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.type.AnonymousCart
import com.elsavia.catalog.models.graphql.type.GraphQLString

internal object CreateAnonymousCartMutationSelections {
  private val createAnonymousCart: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "userId",
        type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
        name = "cartId",
        type = GraphQLString.type.notNull()
    ).build())

  /**
   * Unlike the other cart operations, this field takes no arguments, so the builder gets no
   * arguments() call before selections().
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "createAnonymousCart",
        type = AnonymousCart.type.notNull()
    ).selections(createAnonymousCart)
    .build())
}
