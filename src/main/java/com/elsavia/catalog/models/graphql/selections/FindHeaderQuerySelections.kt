/*
 * Compiled selections for the findHeader query by site id, with the header fields taken from the
 * header fragment rather than the anonymous or base fragments used by the sibling header queries.
 */
package com.elsavia.catalog.models.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.fragment.selections.HeaderFragmentSelections
import com.elsavia.catalog.models.graphql.type.GraphQLString
import com.elsavia.catalog.models.graphql.type.Header

internal object FindHeaderQuerySelections {
  /**
   * __typename is requested with the Header fragment so the response object can be checked against
   * the type condition.
   */
  private val findHeader: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Header",
      possibleTypes = listOf(
        "Header")
    ).selections(HeaderFragmentSelections.root).build()
  )
  
  /**
   * The field name and siteId binding are the same as in the other header queries, so all three
   * target findHeader and differ only in the fields they select.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "findHeader", 
      type = Header.type.notNull()
    ).arguments(
      listOf(
        CompiledArgument(
          name = "siteId",
          value = CompiledVariable("siteId")
        )
      )
    ).selections(findHeader).build()
  )
}
