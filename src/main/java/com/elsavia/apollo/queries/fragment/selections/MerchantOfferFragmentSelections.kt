/*
 * Describes a merchant offer: its required id, a required marketplace flag and an optional
 * condition object. The condition is selected through __typename and a fragment on
 * ProductCondition that reuses ProductConditionFragmentSelections.__root. That list sits above
 * __root because object properties initialise in order.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLBoolean
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.ProductCondition

object MerchantOfferFragmentSelections {
  private val __offerCondition: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ProductCondition",
      possibleTypes = listOf("ProductCondition")
    ).selections(ProductConditionFragmentSelections.__root).build()
  )

  /**
   * offerCondition carries no notNull, so an offer without a condition may come back with null
   * there while offerId and isMarketPlace may not.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "offerCondition",
      type = ProductCondition.type
    ).selections(__offerCondition).build(),
    CompiledField.Builder(
      name = "offerId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isMarketPlace",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )
}
