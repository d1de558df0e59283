/*
 * Holds the Apollo object type descriptor for the schema type Badges.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

class Badges {
  companion object {
    val type: ObjectType = ObjectType(
      name = "Badges"
    )
  }
}
