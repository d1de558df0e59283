/*
 * Exposes the schema object type SiteAdditionalInfos for Apollo type references.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class SiteAdditionalInfos {
  companion object {
    val type: ObjectType = ObjectType.Builder("SiteAdditionalInfos").build()
  }
}
