/*
 * Object type AdvantageDelivery in the GraphQL schema, built with no interfaces listed.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class AdvantageDelivery {
  companion object {
    val type: ObjectType = 
        ObjectType.Builder(name = "AdvantageDelivery")
    .build()
  }
}
