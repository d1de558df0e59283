/*
 * Holds only a static InterfaceType descriptor named BaseActionItem, built without fields.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.InterfaceType

class BaseActionItem {
  companion object {
    val type: InterfaceType = InterfaceType.Builder(name = "BaseActionItem").build()
  }
}
