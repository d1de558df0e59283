/*
 * Describes the GraphQL object type ServicePush for Apollo, with no interfaces.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class ServicePush {
  companion object {
    val `type`: ObjectType = ObjectType.Builder(name = "ServicePush").build()
  }
}
