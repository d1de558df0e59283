/*
 * Selects the three nullable fields read for a cart product: the offer id, the line item id and
 * the buy-back eligibility flag. CartFragmentSelections nests this list under each of its product
 * fields.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.elsavia.data.models.graphql.type.GraphQLBoolean
import com.elsavia.data.models.graphql.type.GraphQLString

object CartProductFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "offerId",
        type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
        name = "lineItemId",
        type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
        name = "isEligibleBuyback",
        type = GraphQLBoolean.type
    )
    .build()
  )
}
