/*
 * Apollo schema descriptor for the GraphQL object type HomeDeliveryDetail, without interfaces.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class HomeDeliveryDetail {
  companion object {
    val type: ObjectType = ObjectType.Builder("HomeDeliveryDetail").build()
  }
}
