/*
 * Declares the Apollo ObjectType descriptor for the "CharacteristicDetails" schema object type.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

class CharacteristicDetails {
  companion object {
    val type: ObjectType = ObjectType("CharacteristicDetails")
  }
}
