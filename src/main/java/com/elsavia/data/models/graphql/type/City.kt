/*
 * Declares the GraphQL object type City as an Apollo ObjectType descriptor.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class City {
  companion object {
    val type: ObjectType = ObjectType.Builder("City").build()
  }
}
