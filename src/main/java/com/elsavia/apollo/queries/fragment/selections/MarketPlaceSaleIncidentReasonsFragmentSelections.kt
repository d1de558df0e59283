/*
 * Describes the incident reasons for a marketplace sale as two required lists, opening and
 * closing. Both private lists hold the same __typename field and a fragment on
 * MarketplaceSaleIncidentReason whose body is
 * MarketPlaceSaleIncidentReasonFragmentSelections.__root, so each item carries code and label.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.MarketplaceSaleIncidentReason

object MarketPlaceSaleIncidentReasonsFragmentSelections {
  /**
   * This list has the same content as __closing, but each is its own list, so an edit to one does
   * not reach the other.
   */
  private val __opening: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "MarketplaceSaleIncidentReason",
      possibleTypes = listOf("MarketplaceSaleIncidentReason")
    ).selections(MarketPlaceSaleIncidentReasonFragmentSelections.__root).build()
  )

  private val __closing: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "MarketplaceSaleIncidentReason",
      possibleTypes = listOf("MarketplaceSaleIncidentReason")
    ).selections(MarketPlaceSaleIncidentReasonFragmentSelections.__root).build()
  )

  /**
   * Both fields must be present lists of non-null reasons; an empty list passes, null does not.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "opening",
      type = MarketplaceSaleIncidentReason.type.notNull().list().notNull()
    ).selections(__opening).build(),
    CompiledField.Builder(
      name = "closing",
      type = MarketplaceSaleIncidentReason.type.notNull().list().notNull()
    ).selections(__closing).build()
  )
}
