/*
 * Holds only a static InterfaceType descriptor named BasePictoDetail, built without fields.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.InterfaceType

class BasePictoDetail {
  companion object {
    val type: InterfaceType = InterfaceType.Builder(name = "BasePictoDetail").build()
  }
}
