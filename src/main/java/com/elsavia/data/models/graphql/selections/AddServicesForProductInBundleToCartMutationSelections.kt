/*
 * Describes the mutation sent as the root field addServiceProductToCart. It takes its
 * inputServiceProduct argument from the operation variable of that name and returns a required
 * Cart. The cart is read through __typename and an inline fragment on Cart whose fields come from
 * CartFragmentSelections.__root.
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
public object AddServicesForProductInBundleToCartMutationSelections {
  /**
   * The selections applied to the addServiceProductToCart result, matched only when __typename is
   * Cart.
   */
  private val addServiceProductToCartSelections: List<CompiledSelection> = listOf(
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
   * The field name here is addServiceProductToCart, and the argument definition is
   * Mutation.__addServiceProductToCart_inputServiceProduct. A null cart does not satisfy the
   * notNull type.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "addServiceProductToCart",
      type = Cart.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(Mutation.__addServiceProductToCart_inputServiceProduct)
        .value(CompiledVariable("inputServiceProduct"))
        .build()))
    .selections(addServiceProductToCartSelections)
    .build()
  )

  public val __root: List<CompiledSelection>
    get() = rootSelections
}
