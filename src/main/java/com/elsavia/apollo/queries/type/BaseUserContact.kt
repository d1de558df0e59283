/*
 * Holds only a static InterfaceType descriptor named BaseUserContact, built without fields.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.InterfaceType

class BaseUserContact {
  companion object {
    val type: InterfaceType = InterfaceType.Builder(name = "BaseUserContact").build()
  }
}
