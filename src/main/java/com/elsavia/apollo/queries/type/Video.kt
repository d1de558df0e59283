/*
 * Holds only the schema descriptor for the GraphQL Video interface.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.InterfaceType

class Video {
  companion object {
    val type: InterfaceType = InterfaceType.Builder(
      name = "Video"
    ).build()
  }
}
