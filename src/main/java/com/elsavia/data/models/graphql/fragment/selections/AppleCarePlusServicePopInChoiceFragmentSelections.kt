/*
 * Gives the compiled selections for one choice in the insurance pop-in: mostly optional string
 * fields, a payment mode enum, a required text and an optional price object. Only price has nested
 * selections. These come from the private __price list, which selects __typename and spreads the
 * selling price fragment's __root when the object is a SellingPrice.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.AppleCarePlusServicePaymentMode
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.SellingPrice

object AppleCarePlusServicePopInChoiceFragmentSelections {
  private val __price: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "SellingPrice",
      possibleTypes = listOf(
        "SellingPrice"
      )
    )
    .selections(
      selections = SellingPriceFragmentSelections.__root
    )
    .build()
  )

  /**
   * text is the only non-null field here; every other field, price included, may come back null,
   * and then __price has no object to apply to.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "focus",
        type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
        name = "offerId",
        type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
        name = "typology",
        type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
        name = "paymentMode",
        type = AppleCarePlusServicePaymentMode.type
    )
    .build(),
    CompiledField.Builder(
        name = "pimId",
        type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
        name = "price",
        type = SellingPrice.type
    )
    .selections(__price)
    .build(),
    CompiledField.Builder(
        name = "text",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
        name = "analyticsTrackingId",
        type = GraphQLString.type
    )
    .build()
  )
}
