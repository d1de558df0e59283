/*
 * Builds the compiled selection tree for the getNumberItemsCart query. It has one root field of
 * non-null Cart type, and its two arguments are bound to the operation variables anonymousUserId
 * and cartId. The Cart object it returns is selected as __typename plus the fields that
 * CartFragmentSelections lists for Cart.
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
import com.elsavia.data.models.graphql.type.Query

internal object GetNumberItemsCartQuerySelections {
  /**
   * Inner selection for the returned Cart. __typename is requested so the returned object can be
   * matched against the fragment, whose type condition and only possible type are both Cart. This
   * list is declared before __root because object properties initialize top to bottom.
   */
  private val __getNumberItemsCart: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = "Cart", 
      possibleTypes = listOf("Cart")
    ).selections(CartFragmentSelections.__root).build()
  )


  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getNumberItemsCart", 
      type = Cart.type.notNull()
    ).arguments(listOf(
        CompiledArgument.Builder(
          Query.__getNumberItemsCart_anonymousUserId
        ).value(
            CompiledVariable("anonymousUserId")
        ).build(), 
        CompiledArgument.Builder(
          Query.__getNumberItemsCart_cartId
        ).value(
            CompiledVariable("cartId")
        ).build()
      )).selections(__getNumberItemsCart).build()
  )
}
