/*
 * Exposes the schema object type SiteOffreV2 for Apollo type references.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class SiteOffreV2 {
  companion object {
    val type: ObjectType = ObjectType.Builder("SiteOffreV2").build()
  }
}
