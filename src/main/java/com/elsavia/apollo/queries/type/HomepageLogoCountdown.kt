/*
 * Holds the ObjectType descriptor for the schema object HomepageLogoCountdown, declaring no
 * interfaces.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class HomepageLogoCountdown {
  companion object {
    val type: ObjectType = ObjectType.Builder("HomepageLogoCountdown").build()
  }
}
