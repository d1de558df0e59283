/*
 * Declares the Apollo ObjectType descriptor for the "ClientResponse" schema object type.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

class ClientResponse {
  companion object {
    val type: ObjectType = ObjectType("ClientResponse")
  }
}
