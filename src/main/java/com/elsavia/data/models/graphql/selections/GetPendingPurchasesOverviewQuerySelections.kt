/*
 * Describes the getPendingOrdersOverview query, which takes no arguments and nests three levels.
 * The first is the non-null overview object, the second is its purchases field holding a non-null
 * list of non-null PendingPurchase objects, and the third selects, for each purchase, __typename
 * plus the fields from PendingPurchaseFragmentSelections.
 */
package com.elsavia.data.models.graphql.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.fragment.selections.PendingPurchaseFragmentSelections
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.PendingOrdersOverview
import com.elsavia.data.models.graphql.type.PendingPurchase

internal object GetPendingPurchasesOverviewQuerySelections {
  /**
   * Innermost level, declared first because object properties initialize top to bottom, so the
   * lists that reference it find it already built.
   */
  private val __purchases: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = "PendingPurchase", 
      possibleTypes = listOf("PendingPurchase")
    ).selections(PendingPurchaseFragmentSelections.__root).build()
  )

  private val __getPendingOrdersOverview: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "purchases", 
      type = PendingPurchase.type.notNull().list().notNull()
    ).selections(__purchases).build()
  )


  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getPendingOrdersOverview", 
      type = PendingOrdersOverview.type.notNull()
    ).selections(__getPendingOrdersOverview).build()
  )
}
