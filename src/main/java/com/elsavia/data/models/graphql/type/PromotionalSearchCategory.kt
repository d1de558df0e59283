/*
 * Registers the PromotionalSearchCategory GraphQL object type name as one shared Apollo metadata
 * value.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class PromotionalSearchCategory {
  companion object {
    val type: ObjectType = ObjectType.Builder("PromotionalSearchCategory").build()
  }
}
