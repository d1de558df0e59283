/*
 * Describes the GraphQL object type SimpleProductAdContent for Apollo, with no interfaces
 * declared.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class SimpleProductAdContent {
  companion object {
    val `type`: ObjectType = ObjectType.Builder(name = "SimpleProductAdContent").build()
  }
}
