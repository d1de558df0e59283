/*
 * Exposes the schema object type SiteLocalEvent for Apollo type references.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class SiteLocalEvent {
  companion object {
    val type: ObjectType = ObjectType.Builder("SiteLocalEvent").build()
  }
}
