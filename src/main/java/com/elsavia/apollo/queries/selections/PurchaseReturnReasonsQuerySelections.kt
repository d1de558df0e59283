/*
 * Describes the response shape of the purchaseReturnReasons query. It is one required object field
 * with no arguments, and the shared PurchaseReturnReasons fragment supplies its fields. The
 * private list is declared first because __root reads it while the object is being initialized.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.fragment.selections.PurchaseReturnReasonsFragmentSelections
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.PurchaseReturnReasons

public object PurchaseReturnReasonsQuerySelections {
  /**
   * __typename is read alongside the fragment, which applies only when the type is
   * PurchaseReturnReasons.
   */
  private val __purchaseReturnReasons: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PurchaseReturnReasons",
      possibleTypes = listOf("PurchaseReturnReasons")
    ).selections(
      selections = PurchaseReturnReasonsFragmentSelections.__root
    ).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "purchaseReturnReasons",
      type = PurchaseReturnReasons.type.notNull()
    ).selections(
      selections = __purchaseReturnReasons
    ).build()
  )
}
