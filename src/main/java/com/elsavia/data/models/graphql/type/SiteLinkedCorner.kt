/*
 * Exposes the schema object type SiteLinkedCorner for Apollo type references.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class SiteLinkedCorner {
  companion object {
    val type: ObjectType = ObjectType.Builder("SiteLinkedCorner").build()
  }
}
