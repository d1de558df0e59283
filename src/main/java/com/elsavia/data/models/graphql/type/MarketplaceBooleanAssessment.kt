/*
 * Exposes an Apollo ObjectType descriptor for the GraphQL MarketplaceBooleanAssessment type.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class MarketplaceBooleanAssessment {
  companion object {
    val type: ObjectType = ObjectType.Builder("MarketplaceBooleanAssessment").build()
  }
}
