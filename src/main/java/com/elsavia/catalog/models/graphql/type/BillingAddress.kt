/*
 * Holds the Apollo object type descriptor named BillingAddress.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

class BillingAddress {
  companion object {
    val type: ObjectType = ObjectType(
      name = "BillingAddress"
    )
  }
}
