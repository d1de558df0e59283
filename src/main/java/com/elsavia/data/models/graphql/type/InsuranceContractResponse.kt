/*
 * Schema metadata for the InsuranceContractResponse object type, which declares no interfaces.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class InsuranceContractResponse {
  companion object  {
    val type: ObjectType = ObjectType.Builder("InsuranceContractResponse").
    build()
  }
}
