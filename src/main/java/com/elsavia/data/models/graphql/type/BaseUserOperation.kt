/*
 * Exposes the GraphQL interface BaseUserOperation as an Apollo InterfaceType descriptor.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.InterfaceType

class BaseUserOperation {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("BaseUserOperation").build()
  }
}
