/*
 * Exposes the GraphQL object type named Tax through a companion object.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

class Tax {
  companion object {
    val type: ObjectType = ObjectType(
      name = "Tax"
    )
  }
}
