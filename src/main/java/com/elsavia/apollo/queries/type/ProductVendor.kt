/*
 * Exposes one ObjectType descriptor for ProductVendor, built without declared interfaces.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class ProductVendor {
  companion object {
    val type: ObjectType = ObjectType.Builder("ProductVendor").build()
  }
}
