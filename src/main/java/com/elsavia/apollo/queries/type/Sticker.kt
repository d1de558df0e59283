/*
 * Describes the GraphQL object type Sticker for Apollo, declaring that it implements the
 * GenericSticker interface through that interface's descriptor.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class Sticker {
  companion object {
    val `type`: ObjectType = ObjectType.Builder(name = "Sticker")
            .interfaces(listOf(
              GenericSticker.`type`
            ))
            .build()
  }
}
