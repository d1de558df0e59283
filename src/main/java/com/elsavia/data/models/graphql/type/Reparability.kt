/*
 * Registers the GraphQL object type Reparability, which lists BasePictoDetail.type as its only
 * interface.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class Reparability {
  companion object {
    val type: ObjectType = ObjectType.Builder(`name` = "Reparability").interfaces(listOf(BasePictoDetail.type))
        .build()
  }
}
