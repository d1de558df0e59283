/*
 * Holds the Apollo ObjectType descriptor for the GraphQL type AdvantageDelivery.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class AdvantageDelivery {
  companion object {
    val type: ObjectType = ObjectType.Builder("AdvantageDelivery").build()
  }
}
