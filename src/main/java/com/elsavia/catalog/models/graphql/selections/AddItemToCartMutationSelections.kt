/*
 * Holds the compiled selection tree for the addItemToCart mutation, which takes one inputCart
 * variable and reads back the cart's id and totalQuantity.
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

internal object AddItemToCartMutationSelections {
  private val addItemToCart: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "id",
        type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
        name = "totalQuantity",
        type = GraphQLInt.type.notNull()
    ).build())

  /**
   * The argument value is a CompiledVariable, so it is filled from the operation's inputCart
   * variable when the operation runs. The argument name must match the schema argument, and the
   * variable name must match the declared operation variable.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "addItemToCart",
        type = Cart.type.notNull()
    ).arguments(listOf(
        CompiledArgument(
            name = "inputCart",
            value = CompiledVariable("inputCart")
        )))
    .selections(addItemToCart)
    .build())
}
