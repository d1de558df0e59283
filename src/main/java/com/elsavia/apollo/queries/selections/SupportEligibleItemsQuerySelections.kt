/*
 * Describes the compiled selection for the supportEligibleItems query: a non-null root field
 * filtered and paged by variables, whose sub-fields come from the shared SupportItemsResult
 * fragment. The nested private list is declared above __root, because object properties initialize
 * in order and __root embeds it.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.fragment.selections.SupportItemsResultFragmentSelections
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.Query
import com.elsavia.apollo.queries.type.SupportItemsResult

object SupportEligibleItemsQuerySelections {
  /**
   * Selects __typename beside an inline fragment on SupportItemsResult that reuses that fragment's
   * selections, so the parser can match the type first.
   */
  private val __supportEligibleItems: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = "SupportItemsResult", 
      possibleTypes = listOf("SupportItemsResult")
    ).selections(
      selections = SupportItemsResultFragmentSelections.__root
    ).build()
  )

  /**
   * filter, pagination and user are each fed from a variable of the same name; the result is
   * declared non-null, so an object is always expected.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "supportEligibleItems", 
      type = SupportItemsResult.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        Query.__supportEligibleItems_filter
      ).value(CompiledVariable("filter")
      ).build(), 
      CompiledArgument.Builder(
        Query.__supportEligibleItems_pagination
      ).value(CompiledVariable("pagination")
      ).build(), 
      CompiledArgument.Builder(
        Query.__supportEligibleItems_user
      ).value(CompiledVariable("user")
      ).build()
    )).selections(
      selections = __supportEligibleItems
    ).build()
  )
}
