/*
 * Compiled selection tree for addItemToCartWithPromise, a mutation with the same Cart result shape
 * as addItemToCart, id plus totalQuantity, but fed by an inputCartPromise variable.
 */
package com.elsavia.catalog.models.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.type.Cart
import com.elsavia.catalog.models.graphql.type.GraphQLInt
import com.elsavia.catalog.models.graphql.type.GraphQLString

internal object AddItemToCartWithPromiseMutationSelections {
  /**
   * Declared before root because object properties initialize top to bottom, and root passes this
   * list to selections() while it is being built.
   */
  private val addItemToCartWithPromise: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "id",
        type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
        name = "totalQuantity",
        type = GraphQLInt.type.notNull()
    ).build())

  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "addItemToCartWithPromise",
        type = Cart.type.notNull()
    ).arguments(listOf(
        CompiledArgument(
            name = "inputCartPromise",
            value = CompiledVariable("inputCartPromise")
        )))
    .selections(addItemToCartWithPromise)
    .build())
}
