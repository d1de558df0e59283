package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

//*
// Describes the summary of a purchase.
//
class PurchaseSummary {
  companion object {
    /**
     * Built from the type name alone; no fields or interfaces declared.
     */
    val type: ObjectType = ObjectType.Builder(
      name = "PurchaseSummary"
    ).build()
  }
}
