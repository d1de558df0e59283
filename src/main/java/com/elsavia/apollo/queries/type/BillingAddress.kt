/*
 * Holds only a static ObjectType descriptor named BillingAddress, built without fields.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class BillingAddress {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "BillingAddress").build()
  }
}
