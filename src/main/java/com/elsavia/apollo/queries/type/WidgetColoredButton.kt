/*
 * Exposes only the schema descriptor for the GraphQL object WidgetColoredButton.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class WidgetColoredButton {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "WidgetColoredButton"
    ).build()
  }
}
