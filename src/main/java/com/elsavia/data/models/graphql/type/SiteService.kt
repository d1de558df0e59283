/*
 * Exposes the schema object type SiteService for Apollo type references.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class SiteService {
  companion object {
    val type: ObjectType = ObjectType.Builder("SiteService").build()
  }
}
