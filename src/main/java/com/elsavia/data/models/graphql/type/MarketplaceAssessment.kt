/*
 * Declares MarketplaceAssessment as a GraphQL union whose members are the boolean assessment and
 * grade assessment object types.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.UnionType

class MarketplaceAssessment {
  companion object {
    val type: UnionType = UnionType(
        name = "MarketplaceAssessment",
        MarketplaceBooleanAssessment.type,
        MarketplaceGradeAssessment.type
    )
  }
}
