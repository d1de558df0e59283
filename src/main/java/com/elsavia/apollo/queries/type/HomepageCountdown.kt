/*
 * Holds the ObjectType descriptor for the schema object HomepageCountdown, declaring no
 * interfaces.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class HomepageCountdown {
  companion object {
    val type: ObjectType = ObjectType.Builder("HomepageCountdown").build()
  }
}
