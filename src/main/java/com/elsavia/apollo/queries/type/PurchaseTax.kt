package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

//*
// Describes a tax associated to a purchase.
//
class PurchaseTax {
  companion object {
    /**
     * Built from the type name alone; no fields or interfaces declared.
     */
    val type: ObjectType = ObjectType.Builder(
      name = "PurchaseTax"
    ).build()
  }
}
