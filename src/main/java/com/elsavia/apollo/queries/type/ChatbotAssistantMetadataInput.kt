/*
 * Carries optional item and sale details; each field defaults to Optional.Absent, which is
 * distinct from Optional.Present(null), an explicit null.
 */
package com.elsavia.apollo.queries.type

import elsavia.network.adapters.BLGOffsetDateTime

import com.apollographql.apollo.api.Optional

data class ChatbotAssistantMetadataInput(
  val pimId: Optional<String?> = Optional.Absent,
  val saleId: Optional<String?> = Optional.Absent,
  val lineItemId: Optional<String?> = Optional.Absent,
  val itemBuyingDate: Optional<BLGOffsetDateTime?> = Optional.Absent,
  val itemName: Optional<String?> = Optional.Absent,
  val itemBrand: Optional<String?> = Optional.Absent
)
