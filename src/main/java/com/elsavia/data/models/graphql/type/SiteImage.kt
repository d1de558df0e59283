/*
 * Exposes the schema object type SiteImage for Apollo type references.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class SiteImage {
  companion object {
    val type: ObjectType = ObjectType.Builder("SiteImage").build()
  }
}
