/*
 * Compiled selections for the findHeader query by site id, reading the header through the
 * anonymous header fragment. It matches the other two header selection trees except for the
 * fragment that fills the header.
 */
package com.elsavia.catalog.models.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.fragment.selections.AnonymousHeaderFragmentSelections
import com.elsavia.catalog.models.graphql.type.GraphQLString
import com.elsavia.catalog.models.graphql.type.Header

internal object FindHeaderAnonymousQuerySelections {
  /**
   * __typename is selected with the fragment so the single Header result can be matched to the
   * fragment's type condition.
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
    ).selections(AnonymousHeaderFragmentSelections.root).build()
  )
  
  /**
   * siteId is bound to the operation variable, and the result is one non-null Header rather than a
   * list.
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
