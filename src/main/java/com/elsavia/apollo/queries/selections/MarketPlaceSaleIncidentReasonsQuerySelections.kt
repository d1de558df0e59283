/*
 * Builds compiled selections for the marketplaceSaleIncidentReasons query, which takes the
 * mkpSaleId and mkpSaleLineId variables and returns a non-null MarketplaceSaleIncidentReasons
 * object read through the shared incident-reasons fragment. The open-incident mutation in this
 * package takes the same two variables plus a reason code.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.fragment.selections.MarketPlaceSaleIncidentReasonsFragmentSelections
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.MarketplaceSaleIncidentReasons
import com.elsavia.apollo.queries.type.Query

public object MarketPlaceSaleIncidentReasonsQuerySelections {
  /**
   * __typename with the fragment spread, so the object's concrete type can be checked against
   * MarketplaceSaleIncidentReasons before the fragment fields are read.
   */
  private val __marketplaceSaleIncidentReasons = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "MarketplaceSaleIncidentReasons",
      possibleTypes = listOf(
        "MarketplaceSaleIncidentReasons"
      )
    ).selections(
      selections = MarketPlaceSaleIncidentReasonsFragmentSelections.__root
    ).build()
  )

  /**
   * Both arguments are bound by variable name, so mkpSaleId and mkpSaleLineId must match the
   * variables the operation declares.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "marketplaceSaleIncidentReasons",
      type = MarketplaceSaleIncidentReasons.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        Query.__marketplaceSaleIncidentReasons_mkpSaleId
      ).value(CompiledVariable("mkpSaleId")).build(),
      CompiledArgument.Builder(
        Query.__marketplaceSaleIncidentReasons_mkpSaleLineId
      ).value(CompiledVariable("mkpSaleLineId")).build()
    )).selections(__marketplaceSaleIncidentReasons).build()
  )
}
