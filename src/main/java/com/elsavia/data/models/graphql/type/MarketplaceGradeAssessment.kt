/*
 * Exposes an Apollo ObjectType descriptor for the GraphQL MarketplaceGradeAssessment type.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class MarketplaceGradeAssessment {
  companion object {
    val type: ObjectType = ObjectType.Builder("MarketplaceGradeAssessment").build()
  }
}
