/*
 * Describes which fields the getThreadsById query reads: a non-null list of non-null
 * MarketplaceThread items, each expanded through the MKPThread fragment selections. The
 * merchantSaleId argument is taken from the operation variable of the same name.
 */
package com.elsavia.data.models.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.fragment.selections.MKPThreadFragmentSelections
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.MarketplaceThread
import com.elsavia.data.models.graphql.type.Query

object GetThreadsByIdQuerySelections {
  /**
   * __typename is read alongside the fragment so its MarketplaceThread type condition can be
   * checked for each item.
   */
  private val getThreadsByIdSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      "MarketplaceThread",
      listOf("MarketplaceThread")
    ).selections(
      MKPThreadFragmentSelections.__root
    ).build()

  )

  /**
   * Declared after getThreadsByIdSelections, since object properties initialize in textual order
   * and an earlier reference would see it unset.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getThreadsById",
      type = MarketplaceThread.type.notNull().list().notNull()
    ).arguments(
      listOf(CompiledArgument.Builder(Query.__getThreadsById_merchantSaleId).value(CompiledVariable("merchantSaleId")).build())
    ).selections(
      getThreadsByIdSelections
    ).build()

  )
}
