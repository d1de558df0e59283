/*
 * Exposes the GraphQL interface BaseUserContact as an Apollo InterfaceType descriptor.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.InterfaceType

class BaseUserContact {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("BaseUserContact").build()
  }
}
