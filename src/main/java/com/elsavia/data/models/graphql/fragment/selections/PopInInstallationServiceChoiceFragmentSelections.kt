/*
 * Describes, as a tree of Apollo compiled selections, the fields read for one installation-service
 * choice. The fields are a required label, nullable offerId, pimId and analyticsTrackingId
 * strings, and two nullable price objects whose fields come from SellingPriceFragmentSelections.
 * The two private lists are read while __root is built. They stay declared above it because object
 * properties initialize in textual order.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.SellingPrice

object PopInInstallationServiceChoiceFragmentSelections {
  /**
   * __typename is selected first so the inline fragment can be matched at runtime: only when the
   * price object's __typename is SellingPrice, the one entry in possibleTypes, do the
   * SellingPriceFragmentSelections.__root fields apply.
   */
  private val __price: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SellingPrice",
      possibleTypes = listOf("SellingPrice")
    ).selections(SellingPriceFragmentSelections.__root).build()
  )

  /**
   * Has the same shape as __price but is a separate list owned by priceStrikeout, so either price
   * can be absent while label stays required.
   */
  private val __priceStrikeout: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SellingPrice",
      possibleTypes = listOf("SellingPrice")
    ).selections(SellingPriceFragmentSelections.__root).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "offerId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "pimId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "price",
      type = SellingPrice.type
    ).selections(__price).build(),
    CompiledField.Builder(
      name = "priceStrikeout",
      type = SellingPrice.type
    ).selections(__priceStrikeout).build(),
    CompiledField.Builder(
      name = "analyticsTrackingId",
      type = GraphQLString.type
    ).build()
  )
}
