/*
 * Describes the schema object CompletedPurchase as an Apollo ObjectType that implements the
 * GenericPurchase interface.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class CompletedPurchase {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("CompletedPurchase").interfaces(listOf(
      GenericPurchase.type
    )).build()
  }
}
