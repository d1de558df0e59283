/*
 * Declares the GraphQL object type Sticker, listing GenericSticker as its one interface.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class Sticker {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Sticker")
      .interfaces(listOf(GenericSticker.type))
      .build()
  }
}
