/*
 * Declares the GraphQL object type Buyable as an Apollo ObjectType descriptor.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class Buyable {
  companion object {
    val type: ObjectType = ObjectType.Builder("Buyable").build()
  }
}
