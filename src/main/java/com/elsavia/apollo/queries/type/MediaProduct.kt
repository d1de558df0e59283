/*
 * Holds one shared Apollo ObjectType descriptor for the GraphQL type MediaProduct.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class MediaProduct {
  companion object {
    val type: ObjectType = ObjectType.Builder("MediaProduct").build()
  }
}
