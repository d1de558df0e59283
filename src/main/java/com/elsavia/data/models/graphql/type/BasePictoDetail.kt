/*
 * Exposes the GraphQL interface BasePictoDetail as an Apollo InterfaceType descriptor.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.InterfaceType

class BasePictoDetail {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("BasePictoDetail").build()
  }
}
