/*
 * Compiled selection tree for the getNumberItemsCart query: given a cartId variable, it reads the
 * cart's id and totalQuantity, the same two Cart fields the cart mutations select.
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

internal object FetchCartItemsCountQuerySelections {
  /**
   * Declared ahead of root, which passes this list to selections() during object initialization;
   * object properties are set top to bottom.
   */
  private val getNumberItemsCart: List<CompiledSelection> = listOf(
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
        name = "getNumberItemsCart",
        type = Cart.type.notNull()
    ).arguments(listOf(
        CompiledArgument(
            name = "cartId",
            value = CompiledVariable("cartId")
        )))
    .selections(getNumberItemsCart)
    .build())
}
