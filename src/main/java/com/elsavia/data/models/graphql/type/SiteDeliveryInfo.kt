/*
 * Exposes the schema object type SiteDeliveryInfo for Apollo type references.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class SiteDeliveryInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder("SiteDeliveryInfo").build()
  }
}
