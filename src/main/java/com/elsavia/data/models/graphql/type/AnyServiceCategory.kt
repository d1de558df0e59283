/*
 * Declares the GraphQL union AnyServiceCategory, whose value is a WarrantyServiceCategory,
 * InsuranceServiceCategory or InstallationServiceCategory object.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.UnionType

class AnyServiceCategory {
  companion object {
    val type: UnionType = UnionType("AnyServiceCategory",
        WarrantyServiceCategory.type,
        InsuranceServiceCategory.type,
        InstallationServiceCategory.type
    )
  }
}
