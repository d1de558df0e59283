/*
 * Lists the fields read for one warranty service offer: five required strings, a required integer
 * duration and a required sellingPrice object. sellingPrice is the only nested object. Its fields
 * come from SellingPriceFragmentSelections.__root, behind a __typename check. This object's own
 * __root is embedded by WarrantyServiceCategoryFragmentSelections for each element of values.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLInt
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.SellingPrice

@Suppress("RedundantVisibilityModifier")
public object WarrantyServiceFragmentSelections {
  /**
   * The inline fragment matches only when __typename is SellingPrice, the single possible type
   * listed.
   */
  private val sellingPriceSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "SellingPrice",
      possibleTypes = listOf("SellingPrice")
    )
    .selections(SellingPriceFragmentSelections.__root)
    .build()
  )

  /**
   * Every entry is wrapped in notNull, so a null for any of these fields does not satisfy this
   * selection set. duration uses GraphQLInt and is the only non-string scalar here.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "offerId",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "shortDescription",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "longDescription",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "sellingPrice",
      type = SellingPrice.type.notNull()
    )
    .selections(sellingPriceSelections)
    .build(),
    CompiledField.Builder(
      name = "duration",
      type = GraphQLInt.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "merchandiseGroup",
      type = GraphQLString.type.notNull()
    )
    .build()
  )

  /**
   * A read-only entry point that hands back the private list itself.
   */
  public val __root: List<CompiledSelection>
    get() = rootSelections
}
