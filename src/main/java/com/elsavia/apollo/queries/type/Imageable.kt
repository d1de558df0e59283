/*
 * Holds the InterfaceType descriptor for the schema interface named Imageable.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.InterfaceType

class Imageable {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("Imageable").build()
  }
}
