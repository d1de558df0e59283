package com.quavitro.conversation.sdk.type

import java.util.Date

/** A transaction the visitor concluded, as the SDK registers it */
data class SDKTransactionInput(
  val externalTransactionId: String,
  val visitorDate: Date,
  val amount: Double,
  val currency: Currency,
)
