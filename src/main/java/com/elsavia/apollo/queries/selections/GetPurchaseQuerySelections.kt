/*
 * Describes the selection set of the purchase detail query. The root field getPurchase takes the
 * id, isMother and status variables and may return null. When an object is present, it is read
 * through __typename and a fragment on PurchaseDetailResponse that supplies
 * PurchaseDetailResponseFragmentSelections.__root.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.fragment.selections.PurchaseDetailResponseFragmentSelections
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.PurchaseDetailResponse
import com.elsavia.apollo.queries.type.Query

public object GetPurchaseQuerySelections {
  /**
   * The fragment's only possible type is PurchaseDetailResponse, so its fields apply whenever the
   * returned __typename is that type.
   */
  private val getPurchase: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PurchaseDetailResponse",
      possibleTypes = listOf(
        "PurchaseDetailResponse"
      )
    ).selections(PurchaseDetailResponseFragmentSelections.__root).build()
  )

  /**
   * Nullable root field: because there is no notNull(), the response may carry null for
   * getPurchase. All three arguments come from the operation variables of the same names.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getPurchase",
      type = PurchaseDetailResponse.type
    ).arguments(listOf(
        CompiledArgument.Builder(Query.__getPurchase_id)
          .value(CompiledVariable("id")).build(),
        CompiledArgument.Builder(Query.__getPurchase_isMother)
          .value(CompiledVariable("isMother")).build(),
        CompiledArgument.Builder(Query.__getPurchase_status)
          .value(CompiledVariable("status")).build()
      )).selections(getPurchase)
      .build()
  )
}
