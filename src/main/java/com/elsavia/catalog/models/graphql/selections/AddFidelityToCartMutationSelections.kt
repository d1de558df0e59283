/*
 * Describes, as Apollo compiled selections, the response shape of the addFidelityToCart mutation:
 * one non-null Cart field, fed by the inputCartFidelity variable, with the sub-fields read back
 * from it.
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

internal object AddFidelityToCartMutationSelections {
  /**
   * Both sub-fields are non-null in the schema, so a successful response carries an id and a
   * totalQuantity for the returned Cart.
   */
  private val addFidelityToCart: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "id",
        type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
        name = "totalQuantity",
        type = GraphQLInt.type.notNull()
    ).build())

  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "addFidelityToCart",
        type = Cart.type.notNull()
    ).arguments(listOf(
        CompiledArgument(
            name = "inputCartFidelity",
            value = CompiledVariable("inputCartFidelity")
        )))
    .selections(addFidelityToCart)
    .build())
}
