/*
 * Exposes an Apollo ObjectType descriptor for the GraphQL InsuranceSmartphoneContract type.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class InsuranceSmartphoneContract {
  companion object {
    val type: ObjectType = ObjectType.Builder("InsuranceSmartphoneContract").build()
  }
}
