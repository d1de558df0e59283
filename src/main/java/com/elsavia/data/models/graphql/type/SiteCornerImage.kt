/*
 * Exposes the schema object type SiteCornerImage for Apollo type references.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class SiteCornerImage {
  companion object {
    val type: ObjectType = ObjectType.Builder("SiteCornerImage").build()
  }
}
