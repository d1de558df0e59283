/*
 * Schema metadata for the InsuranceContract object type, with no interfaces declared.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class InsuranceContract {
  companion object  {
    val type: ObjectType = ObjectType.Builder("InsuranceContract").build()
  }
}
