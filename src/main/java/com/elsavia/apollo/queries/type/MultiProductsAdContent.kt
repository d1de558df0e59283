/*
 * Holds one shared Apollo ObjectType descriptor for the GraphQL type MultiProductsAdContent.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class MultiProductsAdContent {
  companion object {
    val type: ObjectType = ObjectType.Builder("MultiProductsAdContent").build()
  }
}
