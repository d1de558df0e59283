/*
 * Holds one shared Apollo ObjectType descriptor, which MarketplaceAssessment lists as a union
 * member.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class MarketplaceBooleanAssessment {
  companion object {
    val type: ObjectType = ObjectType.Builder("MarketplaceBooleanAssessment").build()
  }
}
