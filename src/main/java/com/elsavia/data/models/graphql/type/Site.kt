/*
 * Exposes the schema object type Site for Apollo type references.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class Site {
  companion object {
    val type: ObjectType = ObjectType.Builder("Site").build()
  }
}
