/*
 * Schema metadata for the InsuranceService object type, declared as implementing ServiceInterface.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class InsuranceService {
  companion object  {
    val type: ObjectType = ObjectType.Builder("InsuranceService").interfaces(listOf(ServiceInterface.type)).build()
  }
}
