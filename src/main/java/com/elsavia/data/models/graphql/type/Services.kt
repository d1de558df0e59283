/*
 * Exposes the schema object type Services for Apollo type references.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class Services {
  companion object {
    val type: ObjectType = ObjectType.Builder("Services").build()
  }
}
