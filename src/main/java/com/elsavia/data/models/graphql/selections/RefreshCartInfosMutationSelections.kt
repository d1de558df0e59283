/*
 * Describes the response of the refreshCartInfos mutation: a non-null Cart selected with the
 * shared cart fragment, with its cartId argument bound to the cartId operation variable.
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

object RefreshCartInfosMutationSelections {
  /**
   * These are the children of the returned Cart: __typename first, then the cart fragment. The
   * fragment applies only when __typename is Cart, its sole possible type.
   */
  private val __refreshCartInfos: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Cart",
      possibleTypes = listOf("Cart")
    ).selections(
      selections = CartFragmentSelections.__root
    ).build()
  )

  /**
   * The argument value is a variable reference, not a literal, so the cart id is supplied on each
   * call through the operation's variables.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "refreshCartInfos",
      type = Cart.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        Mutation.__refreshCartInfos_cartId
      ).value(CompiledVariable("cartId")).build()
    ))
    .selections(__refreshCartInfos)
    .build()
  )
}
