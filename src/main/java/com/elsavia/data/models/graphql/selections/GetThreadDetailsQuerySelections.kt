/*
 * Describes which fields the getThreadDetails query reads: one non-null MarketplaceThreadDetails
 * whose fields come from the MKPThreadDetails fragment selections. The field takes two arguments,
 * merchantSaleId and threadId, and each reads the operation variable of the same name.
 */
package com.elsavia.data.models.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.fragment.selections.MKPThreadDetailsFragmentSelections
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.MarketplaceThreadDetails
import com.elsavia.data.models.graphql.type.Query

object GetThreadDetailsQuerySelections {
  /**
   * __typename is read next to the fragment so its MarketplaceThreadDetails type condition can be
   * checked against the returned object.
   */
  private val getThreadDetailsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      "MarketplaceThreadDetails",
      listOf("MarketplaceThreadDetails")
    ).selections(
      MKPThreadDetailsFragmentSelections.__root
    ).build()

  )

  /**
   * Each CompiledArgument pairs a Query argument definition with the name of the variable it
   * reads, so both names must match the operation's variables.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getThreadDetails",
      type = MarketplaceThreadDetails.type.notNull()
    ).arguments(
      listOf(
        CompiledArgument.Builder(Query.__getThreadDetails_merchantSaleId).value(CompiledVariable("merchantSaleId")).build(),
          CompiledArgument.Builder(Query.__getThreadDetails_threadId).value(CompiledVariable("threadId")).build()
      )
    ).selections(
      getThreadDetailsSelections
    ).build()

  )
}
