/*
 * Compiled selection tree for the checkCartFidelity query: given a cartId variable, it reads a
 * non-null CartFidelity object carrying two non-null Boolean flags.
 */
package com.elsavia.catalog.models.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.type.CartFidelity
import com.elsavia.catalog.models.graphql.type.GraphQLBoolean

internal object CheckCartFidelityQuerySelections {
  /**
   * hasLoyalty and canEarn are both non-null, so each flag is present, true or false, in a
   * successful response.
   */
  private val checkCartFidelity: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "hasLoyalty",
        type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
        name = "canEarn",
        type = GraphQLBoolean.type.notNull()
    ).build())

  /**
   * The cartId argument is bound to the operation variable of the same name.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "checkCartFidelity",
        type = CartFidelity.type.notNull()
    ).arguments(listOf(
        CompiledArgument(
            name = "cartId",
            value = CompiledVariable("cartId")
        )))
    .selections(checkCartFidelity)
    .build())
}
