/*
 * Holds the ObjectType descriptor for the schema object HomepageContentFilter, declaring no
 * interfaces.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class HomepageContentFilter {
  companion object {
    val type: ObjectType = ObjectType.Builder("HomepageContentFilter").build()
  }
}
