package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.UnionType

/**
 * Declares the MarketplaceAssessment union, whose possible members are the boolean and grade
 * assessment object types.
 */
class MarketplaceAssessment {
  companion object {
    val type: UnionType = UnionType("MarketplaceAssessment", 
        MarketplaceBooleanAssessment.type,
        MarketplaceGradeAssessment.type
        )
  }
}
