/*
 * Exposes the schema object type ServicePush, built with no interfaces declared.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class ServicePush {
  companion object {
    val type: ObjectType = ObjectType.Builder(`name` = "ServicePush").build()
  }
}
