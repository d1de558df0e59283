/*
 * Describes, as Apollo compiled selections, the response shape of the linkToAuthenticatedCart
 * mutation: one non-null Cart field whose argument comes from the anonymousUserInfo variable and
 * whose children are the shared cart fragment's selections.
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

object LinkToAuthenticatedCartMutationSelections {
  /**
   * These are the child selections of the Cart result. __typename is requested next to the
   * fragment so the runtime can match the returned type against possibleTypes before applying
   * CartFragmentSelections.
   */
  private val __linkToAuthenticatedCart: List<CompiledSelection> = listOf(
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
   * The value is a variable reference looked up by name, so this string must match the variable
   * name the operation declares.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "linkToAuthenticatedCart",
      type = Cart.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        Mutation.__linkToAuthenticatedCart_anonymousUserInfo
      ).value(CompiledVariable("anonymousUserInfo")).build()
    ))
    .selections(__linkToAuthenticatedCart)
    .build()
  )
}
