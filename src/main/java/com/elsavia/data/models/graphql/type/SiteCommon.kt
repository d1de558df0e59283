/*
 * Exposes the schema object type SiteCommon for Apollo type references.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class SiteCommon {
  companion object {
    val type: ObjectType = ObjectType.Builder("SiteCommon").build()
  }
}
