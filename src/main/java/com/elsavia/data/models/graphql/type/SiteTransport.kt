/*
 * Exposes the schema object type SiteTransport for Apollo type references.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class SiteTransport {
  companion object {
    val type: ObjectType = ObjectType.Builder("SiteTransport").build()
  }
}
