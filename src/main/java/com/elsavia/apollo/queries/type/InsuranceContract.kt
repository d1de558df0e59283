/*
 * Exposes the GraphQL object type descriptor named InsuranceContract, built once.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class InsuranceContract {
  companion object {
    val type: ObjectType = ObjectType.Builder("InsuranceContract").build()
  }
}
