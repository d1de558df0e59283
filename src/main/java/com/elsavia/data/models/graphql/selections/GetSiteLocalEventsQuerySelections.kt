/*
 * Describes the site local events query. __root requests getSiteLocalEvents for the localEventsIds
 * variable, and each event is read through the shared SiteLocalEvent fragment. Declaration order
 * matters, because __root reads the private list while the object initializes.
 */
package com.elsavia.data.models.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.fragment.selections.SiteLocalEventFragmentSelections
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.Query
import com.elsavia.data.models.graphql.type.SiteLocalEvent

public object GetSiteLocalEventsQuerySelections {
  /**
   * The fragment applies only to items whose __typename is SiteLocalEvent. Items of any other type
   * would keep only __typename.
   */
  private val __getSiteLocalEvents: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SiteLocalEvent",
      possibleTypes = listOf(
        "SiteLocalEvent"
      )
    ).selections(
      selections = SiteLocalEventFragmentSelections.__root
    ).build()
  )

  /**
   * The argument is bound to the localEventsIds variable. The type [SiteLocalEvent!]! rejects a
   * null list or null items.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getSiteLocalEvents",
      type = SiteLocalEvent.type.notNull().list().notNull()
    ).arguments(
      listOf(
        CompiledArgument.Builder(Query.__getSiteLocalEvents_localEventsIds).value(CompiledVariable("localEventsIds")).build()
      )
    ).selections(
      selections = __getSiteLocalEvents
    ).build()
  )
}
