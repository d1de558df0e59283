/*
 * Declares ServiceInterface as a GraphQL interface type rather than an object type.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.InterfaceType

class ServiceInterface {
  companion object {
    val type: InterfaceType = InterfaceType.Builder(`name` = "ServiceInterface").build()
  }
}
