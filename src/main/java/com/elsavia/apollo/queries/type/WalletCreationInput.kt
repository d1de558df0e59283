/*
 * Groups the wallet customer and device inputs; both fields are required.
 */
package com.elsavia.apollo.queries.type

data class WalletCreationInput(
  val customer: WalletCustomerInput,
  val device: WalletDeviceInput,
)
