package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Declares the InsuranceService schema object type and records that it implements the
 * ServiceInterface type.
 */
class InsuranceService {
  companion object {
    val type: ObjectType = ObjectType(
          name = "InsuranceService",
          implements = listOf(ServiceInterface.type)
        )
  }
}
