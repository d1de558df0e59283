/*
 * Compiled selections for the findHeader query by site id that read the header through the base
 * header fragment. Apart from that fragment, the tree matches the other two header queries.
 */
package com.elsavia.catalog.models.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.fragment.selections.BaseHeaderFragmentSelections
import com.elsavia.catalog.models.graphql.type.GraphQLString
import com.elsavia.catalog.models.graphql.type.Header

internal object FindHeaderWithoutLoyaltyQuerySelections {
  /**
   * __typename sits beside the fragment so the returned object can be matched to the Header type
   * condition.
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
    ).selections(BaseHeaderFragmentSelections.root).build()
  )
  
  /**
   * siteId comes from the operation variable, and findHeader returns exactly one non-null Header.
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
