/*
 * Describes the linked corner query. __root sends the linkedCornerIds variable to
 * getSiteLinkedCorner and reads each returned item through the shared SiteLinkedCorner fragment.
 * __getSiteLinkedCorner is declared first so it is initialized before __root uses it.
 */
package com.elsavia.data.models.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.fragment.selections.SiteLinkedCornerFragmentSelections
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.Query
import com.elsavia.data.models.graphql.type.SiteLinkedCorner

public object GetSiteLinkedCornerQuerySelections {
  /**
   * Each list item is checked by __typename. Only SiteLinkedCorner items get the fragment's
   * fields.
   */
  private val __getSiteLinkedCorner: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SiteLinkedCorner",
      possibleTypes = listOf(
        "SiteLinkedCorner"
      )
    ).selections(
      selections = SiteLinkedCornerFragmentSelections.__root
    ).build()
  )

  /**
   * The argument value comes from the linkedCornerIds variable at execution time.
   * [SiteLinkedCorner!]! means an empty result is an empty list, never null, and no item may be
   * null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getSiteLinkedCorner",
      type = SiteLinkedCorner.type.notNull().list().notNull()
    ).arguments(
      listOf(
        CompiledArgument.Builder(Query.__getSiteLinkedCorner_linkedCornerIds).value(CompiledVariable("linkedCornerIds")).build()
      )
    ).selections(
      selections = __getSiteLinkedCorner
    ).build()
  )
}
