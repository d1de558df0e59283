/*
 * Declares the GraphQL object type WishlistTabConfiguration, listing the WidgetTabConfiguration
 * interface type as its one interface.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class WishlistTabConfiguration {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "WishlistTabConfiguration")
      .interfaces(listOf(WidgetTabConfiguration.type))
      .build()
  }
}
