/*
 * Declares the schema object type named ClientResponse, with no interfaces, for Apollo type
 * lookups.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class ClientResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder("ClientResponse")
      .build()
  }
}
