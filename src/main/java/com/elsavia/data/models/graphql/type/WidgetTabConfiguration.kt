/*
 * Describes the GraphQL interface type WidgetTabConfiguration, which WishlistTabConfiguration
 * lists as its interface.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.InterfaceType

class WidgetTabConfiguration {
  companion object {
    val type: InterfaceType = InterfaceType.Builder(name = "WidgetTabConfiguration").build()
  }
}
