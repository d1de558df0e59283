/*
 * Holds the Apollo schema description of GraphQL object type WishlistContentConfiguration, without
 * interfaces.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class WishlistContentConfiguration {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "WishlistContentConfiguration").build()
  }
}
