/*
 * Describes the masthead ad content object type, which is one member of the ProductsAdContent
 * union.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class ProductsMastheadAdContent {
  companion object {
    val type: ObjectType = ObjectType.Builder("ProductsMastheadAdContent").build()
  }
}
