/*
 * Describes, for Apollo, the linkToAuthenticatedCart mutation's response shape: the call receives
 * the anonymousUserInfo variable and reads back only the resulting cart's id.
 */
package com.elsavia.catalog.models.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.type.Cart
import com.elsavia.catalog.models.graphql.type.GraphQLString

object LinkToAuthenticatedCartMutationSelections {
  /**
   * Only id is selected, so no other cart data comes back from this mutation.
   */
  private val linkToAuthenticatedCart: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * Cart.type.notNull() makes the mutation result non-null.
   */
  val root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "linkToAuthenticatedCart",
          type = Cart.type.notNull()
      ).arguments(listOf(
          CompiledArgument(
              name = "anonymousUserInfo",
          value = CompiledVariable("anonymousUserInfo")
          )
      )).selections(linkToAuthenticatedCart).build()
  )
}
