/*
 * Exposes an Apollo ObjectType descriptor for the GraphQL Media type.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class Media {
  companion object {
    val type: ObjectType = ObjectType.Builder("Media").build()
  }
}
