/*
 * Holds the ObjectType descriptor for the schema object HomepageExclusiveOffersWidget, declaring
 * no interfaces.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class HomepageExclusiveOffersWidget {
  companion object {
    val type: ObjectType = ObjectType.Builder("HomepageExclusiveOffersWidget").build()
  }
}
