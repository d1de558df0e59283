/*
 * Descriptor for the GraphQL object AemSearchCategory, a member of the AnySearchCategory union.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class AemSearchCategory {
  companion object {
    val type: ObjectType = ObjectType.Builder("AemSearchCategory").build()
  }
}
