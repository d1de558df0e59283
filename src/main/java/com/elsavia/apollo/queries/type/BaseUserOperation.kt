/*
 * Holds only a static InterfaceType descriptor named BaseUserOperation, built without any fields.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.InterfaceType

class BaseUserOperation {
  companion object {
    val type: InterfaceType = InterfaceType.Builder(name = "BaseUserOperation").build()
  }
}
