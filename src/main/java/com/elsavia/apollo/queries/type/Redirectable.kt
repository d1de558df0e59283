/*
 * Declares the Redirectable interface type descriptor, built in the companion object with only its
 * name set.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.InterfaceType

class Redirectable {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("Redirectable").
        build()
  }
}
