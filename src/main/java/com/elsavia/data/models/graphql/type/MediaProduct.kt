/*
 * Exposes an Apollo ObjectType descriptor for the GraphQL MediaProduct type.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class MediaProduct {
  companion object {
    val type: ObjectType = ObjectType.Builder("MediaProduct").build()
  }
}
