/*
 * Holds the Apollo ObjectType descriptor for the GraphQL object type Address.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class Address {
  companion object {
    val type: ObjectType = ObjectType.Builder("Address").build()
  }
}
