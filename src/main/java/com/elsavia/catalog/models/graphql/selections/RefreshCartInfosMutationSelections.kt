/*
 * Describes, for Apollo, the refreshCartInfos mutation's response shape: given the cartId
 * variable, it reads back the cart's id and total quantity.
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

object RefreshCartInfosMutationSelections {
  /**
   * Two non-null fields: id as a string and totalQuantity as an int.
   */
  private val refreshCartInfos: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "totalQuantity",
          type = GraphQLInt.type.notNull()
      ).build()
  )

  /**
   * The cartId argument is bound to the operation variable of the same name, and the non-null Cart
   * result embeds the two fields above.
   */
  val root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "refreshCartInfos",
          type = Cart.type.notNull()
      ).arguments(listOf(
          CompiledArgument(
              name = "cartId",
          value = CompiledVariable("cartId")
          )
      )).selections(refreshCartInfos).build()
  )
}
