/*
 * Declares the Apollo ObjectType descriptor for the "CharacteristicsGroup" schema object type.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

class CharacteristicsGroup {
  companion object {
    val type: ObjectType = ObjectType("CharacteristicsGroup")
  }
}
