/*
 * Declares the GraphQL union MarketplaceAssessment, whose members are the
 * MarketplaceBooleanAssessment and MarketplaceGradeAssessment object descriptors.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.UnionType

class MarketplaceAssessment {
  companion object {
    val type: UnionType = UnionType("MarketplaceAssessment",
        MarketplaceBooleanAssessment.type, MarketplaceGradeAssessment.type)
  }
}
