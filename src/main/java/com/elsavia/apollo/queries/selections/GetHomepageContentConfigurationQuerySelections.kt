/*
 * Describes the root selection of the query for the homepage content configuration, using plain
 * fields and no fragments. The non-null root object selects a non-null list of tabs and the
 * optional forYouWidgetId and newArrivalsWidgetId strings; each tab selects its non-null widgetId,
 * title and source.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.HomepageContentConfiguration
import com.elsavia.apollo.queries.type.WidgetTabConfiguration

object GetHomepageContentConfigurationQuerySelections {
  /**
   * Nothing here selects __typename or a fragment, so no type condition is checked on tabs and
   * every tab gets the same three fields.
   */
  private val __tabs: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "widgetId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "source",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __getHomepageContentConfiguration: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "tabs",
      type = WidgetTabConfiguration.type.notNull().list().notNull()
    ).selections(__tabs).build(),
    CompiledField.Builder(
      name = "forYouWidgetId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "newArrivalsWidgetId",
      type = GraphQLString.type
    ).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getHomepageContentConfiguration",
      type = HomepageContentConfiguration.type.notNull()
    ).selections(__getHomepageContentConfiguration).build()
  )
}
