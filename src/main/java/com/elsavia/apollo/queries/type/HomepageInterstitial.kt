/*
 * Holds the ObjectType descriptor for the schema object HomepageInterstitial, declaring no
 * interfaces.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class HomepageInterstitial {
  companion object {
    val type: ObjectType = ObjectType.Builder("HomepageInterstitial").build()
  }
}
