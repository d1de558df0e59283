/*
 * Exposes the schema object type SpecialMention for Apollo type references.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class SpecialMention {
  companion object {
    val type: ObjectType = ObjectType.Builder("SpecialMention").build()
  }
}
