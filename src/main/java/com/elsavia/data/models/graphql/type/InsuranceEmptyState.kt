/*
 * Schema metadata for the InsuranceEmptyState object type, with no interfaces declared.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class InsuranceEmptyState {
  companion object  {
    val type: ObjectType = ObjectType.Builder("InsuranceEmptyState").build()
  }
}
