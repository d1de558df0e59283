/*
 * Declares the PromotionalSearchCategory GraphQL object type, which lists no interfaces.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class PromotionalSearchCategory {
  companion object {
    val type: ObjectType = ObjectType.Builder("PromotionalSearchCategory").build()
  }
}
