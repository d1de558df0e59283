/*
 * Exposes an Apollo ObjectType descriptor for the GraphQL MediaData type.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class MediaData {
  companion object {
    val type: ObjectType = ObjectType.Builder("MediaData").build()
  }
}
