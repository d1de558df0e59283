/*
 * Builds the Apollo compiled selection tree for the getThreadDetails query: one non-null
 * MarketplaceThreadDetails field, taking two variables, whose subfields come from the shared
 * thread-details fragment selections. Kotlin initializes object properties in source order, so
 * this private sub-list must stay above the root that embeds it, or it would still be null when
 * the root is built.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.fragment.selections.MarketPlaceThreadDetailsFragmentSelections
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.MarketplaceThreadDetails
import com.elsavia.apollo.queries.type.Query

public object GetThreadDetailsQuerySelections {
  /**
   * __typename is selected beside the fragment so the parser can match the object's concrete type
   * to the fragment's type condition.
   */
  private val __getThreadDetails = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "MarketplaceThreadDetails",
      possibleTypes = listOf(
        "MarketplaceThreadDetails"
      )
    ).selections(
      selections = MarketPlaceThreadDetailsFragmentSelections.__root
    ).build()
  )

  /**
   * Each argument is bound to an operation variable by name, so merchantSaleId and threadId must
   * match the variables the query declares.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getThreadDetails",
      type = MarketplaceThreadDetails.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        Query.__getThreadDetails_merchantSaleId
      ).value(CompiledVariable("merchantSaleId")).build(),
      CompiledArgument.Builder(
        Query.__getThreadDetails_threadId
      ).value(CompiledVariable("threadId")).build()
    )).selections(__getThreadDetails).build()
  )
}
