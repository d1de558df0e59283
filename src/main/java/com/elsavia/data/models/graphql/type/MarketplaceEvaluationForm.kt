/*
 * Exposes an Apollo ObjectType descriptor for the GraphQL MarketplaceEvaluationForm type.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class MarketplaceEvaluationForm {
  companion object {
    val type: ObjectType = ObjectType.Builder("MarketplaceEvaluationForm").build()
  }
}
