package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Exposes the ObjectType descriptor that MarketplaceAssessment lists as one of its two union
 * members.
 */
class MarketplaceBooleanAssessment {
  companion object {
    val type: ObjectType = ObjectType(
          name = "MarketplaceBooleanAssessment"
        )
  }
}
