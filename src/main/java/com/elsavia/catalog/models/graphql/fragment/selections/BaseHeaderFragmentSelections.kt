/*
 * Selects the header data as three branches: an optional site, a required list of orders and a
 * required list of interventions. Each branch asks for __typename together with a fragment whose
 * fields come from another selections object: SiteFragmentSelections, PurchaseFragmentSelections
 * or AftersalesInterventionFragmentSelections. The private lists are declared above root because
 * object properties initialize top to bottom, and root reads them.
 */
package com.elsavia.catalog.models.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.type.GraphQLString
import com.elsavia.catalog.models.graphql.type.Intervention
import com.elsavia.catalog.models.graphql.type.Purchase
import com.elsavia.catalog.models.graphql.type.Site

object BaseHeaderFragmentSelections {
  /**
   * This is the same site selection that the anonymous header uses; __typename lets the Site
   * fragment be matched against possibleTypes.
   */
  private val __site: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Site",
      possibleTypes = listOf("Site")
    ).selections(SiteFragmentSelections.root).build()
  )

  /**
   * Each order item is expanded through the Purchase fragment whenever its __typename is Purchase.
   */
  private val __orders: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Purchase",
      possibleTypes = listOf("Purchase")
    ).selections(PurchaseFragmentSelections.root).build()
  )

  /**
   * Interventions reuse the aftersales intervention fragment, so any field added there also
   * appears in every header intervention.
   */
  private val __interventions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Intervention",
      possibleTypes = listOf("Intervention")
    ).selections(AftersalesInterventionFragmentSelections.root).build()
  )

  /**
   * orders and interventions are non-null lists of non-null items, so a header response can carry
   * empty lists but never a null list or a null element; only site may be null.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "site",
      type = Site.type
    ).selections(__site).build(),
    CompiledField.Builder(
      name = "orders",
      type = Purchase.type.notNull().list().notNull()
    ).selections(__orders).build(),
    CompiledField.Builder(
      name = "interventions",
      type = Intervention.type.notNull().list().notNull()
    ).selections(__interventions).build()
  )
}
