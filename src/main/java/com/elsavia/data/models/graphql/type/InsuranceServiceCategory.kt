/*
 * Exposes an Apollo ObjectType descriptor for the GraphQL InsuranceServiceCategory type.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class InsuranceServiceCategory {
  companion object {
    val type: ObjectType = ObjectType.Builder("InsuranceServiceCategory").build()
  }
}
