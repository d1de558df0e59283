/*
 * Exposes the schema object type SiteEquipe for Apollo type references.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class SiteEquipe {
  companion object {
    val type: ObjectType = ObjectType.Builder("SiteEquipe").build()
  }
}
