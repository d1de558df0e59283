/*
 * Exposes the schema object type SellingPrice, built with no interfaces declared.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class SellingPrice {
  companion object {
    val type: ObjectType = ObjectType.Builder(`name` = "SellingPrice").build()
  }
}
