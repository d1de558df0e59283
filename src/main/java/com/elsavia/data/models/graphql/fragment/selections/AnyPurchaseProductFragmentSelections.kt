/*
 * Describes the selections of a fragment over purchase items that can be products, services or
 * loyalty entries. The root selects __typename and three type-conditioned fragments, each with a
 * single possible type. Each branch repeats __typename and then spreads the root list of the
 * matching purchase-detail fragment, so those three lists decide the fields each kind of item
 * returns.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLString

object AnyPurchaseProductFragmentSelections {
  /**
   * Branch for PurchaseDetailProduct; its fields come from
   * PurchaseDetailProductFragmentSelections.
   */
  private val __onPurchaseDetailProduct: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PurchaseDetailProduct",
      possibleTypes = listOf("PurchaseDetailProduct")
    )
    .selections(PurchaseDetailProductFragmentSelections.__root)
    .build()
  )

  /**
   * Branch for PurchaseDetailService; its fields come from
   * PurchaseDetailServiceFragmentSelections.
   */
  private val __onPurchaseDetailService: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PurchaseDetailService",
      possibleTypes = listOf("PurchaseDetailService")
    )
    .selections(PurchaseDetailServiceFragmentSelections.__root)
    .build()
  )

  /**
   * Branch for PurchaseDetailLoyalty; its fields come from
   * PurchaseDetailLoyaltyFragmentSelections.
   */
  private val __onPurchaseDetailLoyalty: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PurchaseDetailLoyalty",
      possibleTypes = listOf("PurchaseDetailLoyalty")
    )
    .selections(PurchaseDetailLoyaltyFragmentSelections.__root)
    .build()
  )

  /**
   * The three possibleTypes lists do not overlap, so at most one branch matches a given item; for
   * example, __typename PurchaseDetailService selects only __onPurchaseDetailService. A typename
   * outside these three matches no branch, and the item brings back only __typename.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PurchaseDetailProduct",
      possibleTypes = listOf("PurchaseDetailProduct")
    )
    .selections(__onPurchaseDetailProduct)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "PurchaseDetailService",
      possibleTypes = listOf("PurchaseDetailService")
    )
    .selections(__onPurchaseDetailService)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "PurchaseDetailLoyalty",
      possibleTypes = listOf("PurchaseDetailLoyalty")
    )
    .selections(__onPurchaseDetailLoyalty)
    .build()
  )
}
