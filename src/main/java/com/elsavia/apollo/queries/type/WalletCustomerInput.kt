/*
 * Customer details for wallet creation; all three strings are non-null.
 */
package com.elsavia.apollo.queries.type

data class WalletCustomerInput(
  val contactId: String,
  val firstName: String,
  val lastName: String,
)
