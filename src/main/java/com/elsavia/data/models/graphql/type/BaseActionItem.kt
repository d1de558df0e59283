/*
 * Exposes the GraphQL interface BaseActionItem as an Apollo InterfaceType descriptor.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.InterfaceType

class BaseActionItem {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("BaseActionItem").build()
  }
}
