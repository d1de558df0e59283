/*
 * Exposes the PromiseResponse GraphQL object type as one shared Apollo metadata value.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class PromiseResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder("PromiseResponse").build()
  }
}
