/*
 * Schema metadata for the InsuranceClosedContract object type, which declares no interfaces.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class InsuranceClosedContract {
  companion object  {
    val type: ObjectType = ObjectType.Builder("InsuranceClosedContract").build()
  }
}
