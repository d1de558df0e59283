/*
 * Builds the Apollo ObjectType for Durability, which implements the BasePictoDetail interface.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class Durability {
  companion object {
    val type: ObjectType = ObjectType.Builder("Durability").interfaces(listOf(
      BasePictoDetail.type
    )).build()
  }
}
