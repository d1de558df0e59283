/*
 * Holds the single required device identifier passed when creating a wallet.
 */
package com.elsavia.apollo.queries.type

data class WalletDeviceInput(
  val deviceId: String,
)
