/*
 * Holds the ObjectType descriptor for the schema object HomepageExclusiveOfferWidgetItem,
 * declaring no interfaces.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class HomepageExclusiveOfferWidgetItem {
  companion object {
    val type: ObjectType = ObjectType.Builder("HomepageExclusiveOfferWidgetItem").build()
  }
}
