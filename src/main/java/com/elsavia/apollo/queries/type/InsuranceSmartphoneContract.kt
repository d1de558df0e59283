/*
 * Holds one shared Apollo ObjectType descriptor for the GraphQL type InsuranceSmartphoneContract.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class InsuranceSmartphoneContract {
  companion object {
    val type: ObjectType = ObjectType.Builder("InsuranceSmartphoneContract").build()
  }
}
