/*
 * Exposes the schema object type SiteDestock for Apollo type references.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class SiteDestock {
  companion object {
    val type: ObjectType = ObjectType.Builder("SiteDestock").build()
  }
}
