/*
 * Apollo schema descriptor for the GraphQL object type Header, without interfaces.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class Header {
  companion object {
    val type: ObjectType = ObjectType.Builder("Header").build()
  }
}
