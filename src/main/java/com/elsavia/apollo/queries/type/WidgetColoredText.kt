/*
 * Exposes only the schema descriptor for the GraphQL object WidgetColoredText.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class WidgetColoredText {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "WidgetColoredText"
    ).build()
  }
}
