/*
 * Describes the addBuybackProductToCart mutation. It has one root field that takes its
 * inputBuybackCart argument from the operation variable of the same name and returns a required
 * Cart. The cart's fields are not listed here. They come from CartFragmentSelections.__root,
 * reached through __typename and an inline fragment on Cart.
 */
package com.elsavia.data.models.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.fragment.selections.CartFragmentSelections
import com.elsavia.data.models.graphql.type.Cart
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.Mutation

@Suppress("RedundantVisibilityModifier")
public object AddBuybackProductToCartMutationSelections {
  /**
   * The inline fragment applies only when the returned __typename is Cart.
   */
  private val addBuybackProductToCartSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Cart",
      possibleTypes = listOf("Cart")
    )
    .selections(CartFragmentSelections.__root)
    .build()
  )

  /**
   * The argument definition comes from Mutation.__addBuybackProductToCart_inputBuybackCart.
   * CompiledVariable leaves the value to be looked up by name in the operation's variables, so the
   * string must match the variable the operation declares.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "addBuybackProductToCart",
      type = Cart.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(Mutation.__addBuybackProductToCart_inputBuybackCart)
        .value(CompiledVariable("inputBuybackCart"))
        .build()))
    .selections(addBuybackProductToCartSelections)
    .build()
  )

  public val __root: List<CompiledSelection>
    get() = rootSelections
}
