/*
 * Describes the getPurchases query, whose purchases list holds values of the abstract AnyPurchase
 * type. Each element is matched by __typename against three inline fragments: PendingPurchase,
 * CompletedPurchase and LightPendingPurchase. The matching branch adds the fields of that type's
 * fragment selections, and the list comes back alongside a totalResults count. The per-type lists
 * are declared first, then combined into __purchases, __getPurchases and finally __root.
 */
package com.elsavia.data.models.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.fragment.selections.CompletedPurchaseFragmentSelections
import com.elsavia.data.models.graphql.fragment.selections.LightPendingPurchaseFragmentSelections
import com.elsavia.data.models.graphql.fragment.selections.PendingPurchaseFragmentSelections
import com.elsavia.data.models.graphql.type.AnyPurchase
import com.elsavia.data.models.graphql.type.GraphQLInt
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.PurchaseResponse
import com.elsavia.data.models.graphql.type.Query

internal object GetPurchasesQuerySelections {
  /**
   * Nested under the PendingPurchase branch of __purchases. It repeats __typename and the same
   * type condition, so the named fragment's fields are applied only to PendingPurchase objects.
   */
  private val __onPendingPurchase: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = "PendingPurchase", 
      possibleTypes = listOf("PendingPurchase")
    ).selections(PendingPurchaseFragmentSelections.__root).build()
  )

  private val __onCompletedPurchase: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = "CompletedPurchase", 
      possibleTypes = listOf("CompletedPurchase")
    ).selections(CompletedPurchaseFragmentSelections.__root).build()
  )

  private val __onLightPendingPurchase: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = "LightPendingPurchase", 
      possibleTypes = listOf("LightPendingPurchase")
    ).selections(LightPendingPurchaseFragmentSelections.__root).build()
  )

  /**
   * For example, an element whose __typename is CompletedPurchase matches only the second
   * fragment, so it gets the CompletedPurchase fields and none of the pending ones. A type named
   * in none of the three conditions gets only __typename.
   */
  private val __purchases: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = "PendingPurchase", 
      possibleTypes = listOf("PendingPurchase")
    ).selections(__onPendingPurchase).build(), 
    CompiledFragment.Builder(
      typeCondition = "CompletedPurchase", 
      possibleTypes = listOf("CompletedPurchase")
    ).selections(__onCompletedPurchase).build(), 
    CompiledFragment.Builder(
      typeCondition = "LightPendingPurchase", 
      possibleTypes = listOf("LightPendingPurchase")
    ).selections(__onLightPendingPurchase).build()
  )

  /**
   * Neither the list nor its items carry notNull(), so the list, any element in it, and
   * totalResults may each be null.
   */
  private val __getPurchases: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "purchases", 
      type = AnyPurchase.type.list()
    ).selections(__purchases).build(), 
    CompiledField.Builder(
      name = "totalResults", 
      type = GraphQLInt.type
    ).build()
  )


  /**
   * The filter argument reads the variable named filterPurchase, not one named filter.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getPurchases", 
      type = PurchaseResponse.type
    ).arguments(listOf(
        CompiledArgument.Builder(
          Query.__getPurchases_filter
        ).value(
            CompiledVariable("filterPurchase")
        ).build()
      )).selections(__getPurchases).build()
  )
}
