package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

//*
// Describes the site address of a purchase.
//
class PurchaseSiteAddress {
  companion object {
    /**
     * Built from the type name alone; no fields or interfaces declared.
     */
    val type: ObjectType = ObjectType.Builder(
      name = "PurchaseSiteAddress"
    ).build()
  }
}
