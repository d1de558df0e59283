/*
 * Lists the fields read for one insurance service offer: six non-null scalars and a non-null
 * sellingPrice object whose contents come from SellingPriceFragmentSelections. __sellingPrice
 * carries __typename with the SellingPrice spread and is nested under the sellingPrice field in
 * __root.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLInt
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.SellingPrice

object InsuranceServiceFragmentSelections {
  /**
   * Must be initialized before __root, so it stays declared above it.
   */
  private val __sellingPrice: List<CompiledSelection> = listOf(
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
   * Every field here is declared with notNull(), so none of them may be null in the response.
   * duration is the only integer, typed GraphQLInt; the rest are strings apart from the
   * sellingPrice object.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "offerId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "shortDescription",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "longDescription",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "sellingPrice",
      type = SellingPrice.type.notNull()
    ).selections(__sellingPrice).build(),
    CompiledField.Builder(
      name = "duration",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "merchandiseGroup",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
