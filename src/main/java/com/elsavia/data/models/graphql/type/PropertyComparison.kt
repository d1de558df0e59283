/*
 * Exposes the PropertyComparison GraphQL object type as one shared Apollo metadata value.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class PropertyComparison {
  companion object {
    val type: ObjectType = ObjectType.Builder("PropertyComparison").build()
  }
}
