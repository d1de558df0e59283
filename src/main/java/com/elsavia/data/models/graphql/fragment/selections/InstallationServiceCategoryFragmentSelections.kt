/*
 * Describes an installation service category as a required code and a required list of services,
 * in Apollo compiled selections. Each list element is read through
 * InstallationServiceFragmentSelections, so this file only adds the category wrapper around those
 * shared fields.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.InstallationService

object InstallationServiceCategoryFragmentSelections {
  /**
   * Pairs __typename with the InstallationService type condition, so each element's nested fields
   * apply when its type matches. It is declared before __root for initialization order.
   */
  private val __values: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "InstallationService",
      possibleTypes = listOf("InstallationService")
    ).selections(
      selections = InstallationServiceFragmentSelections.__root
    ).build()
  )

  /**
   * The values type reads inside out: non-null elements, wrapped in a list that is itself
   * non-null. An empty list is allowed, but neither the list nor any element may be null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "values",
      type = InstallationService.type.notNull().list().notNull()
    ).selections(__values).build()
  )
}
