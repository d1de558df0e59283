/*
 * Holds the schema object type descriptor for ProductName, with no interfaces declared.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class ProductName {
  companion object {
    val type: ObjectType = ObjectType.Builder("ProductName").build()
  }
}
