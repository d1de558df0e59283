/*
 * Exposes an Apollo ObjectType descriptor for the GraphQL LiveShopping type.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class LiveShopping {
  companion object {
    val type: ObjectType = ObjectType.Builder("LiveShopping").build()
  }
}
