/*
 * Apollo schema descriptor for the GraphQL object type HomeDelivery, without interfaces.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class HomeDelivery {
  companion object {
    val type: ObjectType = ObjectType.Builder("HomeDelivery").build()
  }
}
