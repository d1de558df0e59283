/*
 * Holds the Apollo ObjectType descriptor for the GraphQL type AnonymousCart.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class AnonymousCart {
  companion object {
    val type: ObjectType = ObjectType.Builder("AnonymousCart").build()
  }
}
