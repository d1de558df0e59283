/*
 * Holds the ObjectType descriptor for the schema object HomepageContentConfiguration, declaring no
 * interfaces.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class HomepageContentConfiguration {
  companion object {
    val type: ObjectType = ObjectType.Builder("HomepageContentConfiguration").build()
  }
}
