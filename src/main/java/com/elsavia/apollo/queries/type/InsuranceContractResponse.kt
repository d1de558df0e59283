/*
 * Exposes the GraphQL object type descriptor named InsuranceContractResponse, built once.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class InsuranceContractResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder("InsuranceContractResponse").build()
  }
}
