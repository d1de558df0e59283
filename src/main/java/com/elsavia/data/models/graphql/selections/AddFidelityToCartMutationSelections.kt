/*
 * Describes the addFidelityToCart mutation. It sends the inputCartFidelity variable as the field's
 * single argument and expects a non-null Cart back. The cart is read entirely through an inline
 * fragment on Cart that reuses CartFragmentSelections.__root, so this object holds no cart fields
 * of its own.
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
public object AddFidelityToCartMutationSelections {
  /**
   * Reads __typename before the fragment so the Cart type condition can be checked.
   */
  private val addFidelityToCartSelections: List<CompiledSelection> = listOf(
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
   * Because of notNull, a null cart in the response does not satisfy this selection. The variable
   * name must match the one the mutation declares, since CompiledVariable is resolved by name.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "addFidelityToCart",
      type = Cart.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(Mutation.__addFidelityToCart_inputCartFidelity)
        .value(CompiledVariable("inputCartFidelity"))
        .build()))
    .selections(addFidelityToCartSelections)
    .build()
  )

  public val __root: List<CompiledSelection>
    get() = rootSelections
}
