/*
 * Exposes the schema object type SiteReview for Apollo type references.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class SiteReview {
  companion object {
    val type: ObjectType = ObjectType.Builder("SiteReview").build()
  }
}
