/*
 * Exposes only the schema descriptor for the WidgetTabConfiguration GraphQL interface type.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.InterfaceType

class WidgetTabConfiguration {
  companion object {
    val type: InterfaceType = InterfaceType.Builder(
      name = "WidgetTabConfiguration"
    ).build()
  }
}
