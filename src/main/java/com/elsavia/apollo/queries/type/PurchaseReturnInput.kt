/*
 * Input pairing a purchase id with a return reason, both required.
 */
package com.elsavia.apollo.queries.type

data class PurchaseReturnInput(
  val purchaseId: String,
  val reason: String
)
