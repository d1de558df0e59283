/*
 * Describes the addItemToCartWithPromise mutation. It passes the inputCartPromise variable as its
 * only argument and reads the returned required Cart. The cart's fields are not spelled out here.
 * They come from CartFragmentSelections.__root through an inline fragment on Cart, guarded by
 * __typename.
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
public object AddItemToCartWithPromiseMutationSelections {
  /**
   * Holds the sub-selections of the returned cart. The fragment applies only when __typename is
   * Cart.
   */
  private val addItemToCartWithPromiseSelections: List<CompiledSelection> = listOf(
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
   * The argument comes from Mutation.__addItemToCartWithPromise_inputCartPromise, and its value is
   * looked up by the variable name inputCartPromise. Both names must stay in step with the
   * operation.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "addItemToCartWithPromise",
      type = Cart.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(Mutation.__addItemToCartWithPromise_inputCartPromise)
        .value(CompiledVariable("inputCartPromise"))
        .build()))
    .selections(addItemToCartWithPromiseSelections)
    .build()
  )

  public val __root: List<CompiledSelection>
    get() = rootSelections
}
