/*
 * Describes the addItemToCart mutation. It has a single root field whose inputCart argument is
 * bound to the inputCart operation variable and whose required Cart result is read through
 * CartFragmentSelections.__root. The nested list must be declared before rootSelections, because
 * object properties initialise top to bottom.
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
public object AddItemToCartMutationSelections {
  /**
   * __typename first, then the Cart inline fragment, which matches only that one type.
   */
  private val addItemToCartSelections: List<CompiledSelection> = listOf(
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
   * Mutation.__addItemToCart_inputCart supplies the argument definition. The value is whatever the
   * caller passes as the inputCart variable.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "addItemToCart",
      type = Cart.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(Mutation.__addItemToCart_inputCart)
        .value(CompiledVariable("inputCart"))
        .build()))
    .selections(addItemToCartSelections)
    .build()
  )

  public val __root: List<CompiledSelection>
    get() = rootSelections
}
