/*
 * Holds the ObjectType descriptor for the schema object HomepageBackgroundCountdown, declaring no
 * interfaces.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class HomepageBackgroundCountdown {
  companion object {
    val type: ObjectType = ObjectType.Builder("HomepageBackgroundCountdown").build()
  }
}
