/*
 * Declares the AnyServiceCategory union, whose members are the warranty and insurance service
 * category object types.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.UnionType

class AnyServiceCategory {
  companion object {
    val type: UnionType = UnionType(
      "AnyServiceCategory",
      WarrantyServiceCategory.type,
      InsuranceServiceCategory.type
    )
  }
}
