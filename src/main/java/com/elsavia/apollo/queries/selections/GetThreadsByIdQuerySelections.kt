/*
 * Holds the compiled selections for the getThreadsById query, which returns a non-null list of
 * MarketplaceThread objects for the merchantSaleId variable, each object's fields taken from the
 * shared marketplace-thread fragment.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.fragment.selections.MarketplaceThreadFragmentSelections
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.MarketplaceThread
import com.elsavia.apollo.queries.type.Query

public object GetThreadsByIdQuerySelections {
  /**
   * Per-element selection, declared before __root because object properties initialize in source
   * order and __root embeds this list.
   */
  private val __getThreadsById = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "MarketplaceThread",
      possibleTypes = listOf(
        "MarketplaceThread"
      )
    ).selections(
      selections = MarketplaceThreadFragmentSelections.__root
    ).build()
  )

  /**
   * Only one argument is passed, the sale id; the non-null wrappers on both list and elements mean
   * neither may be null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getThreadsById",
      type = MarketplaceThread.type.notNull().list().notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        Query.__getThreadsById_merchantSaleId
      ).value(CompiledVariable("merchantSaleId")).build()
    )).selections(__getThreadsById).build()
  )
}
