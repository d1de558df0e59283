/*
 * Holds one shared Apollo ObjectType descriptor for the GraphQL type MarketplaceEvaluationForm.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class MarketplaceEvaluationForm {
  companion object {
    val type: ObjectType = ObjectType.Builder("MarketplaceEvaluationForm").build()
  }
}
