/*
 * Gathers contact details, a delivery address, a sale id, invoice URLs, optional photos and
 * message text.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.Optional

/**
 * The photos field may be absent, explicitly null, or a list whose entries may be null.
 */
data class InputEmailDeliveryProblem(
  val lastName: String,
  val firstName: String,
  val email: String,
  val deliveryAddress: String,
  val phoneNumber: String,
  val saleId: String,
  val invoiceUrls: List<String>,
  val photos: Optional<List<String?>?> = Optional.Absent,
  val messageContent: String
)
