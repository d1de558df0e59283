/*
 * Exposes the schema object type SpecialOpeningHours for Apollo type references.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class SpecialOpeningHours {
  companion object {
    val type: ObjectType = ObjectType.Builder("SpecialOpeningHours").build()
  }
}
