package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.Fragment

/**
 * A product link.
 */
data class ProductAttachment(
  val title: String,
  val url: String,
  val isAvailable: Boolean,
  val imageUrl: String,
  val priceText: String,
  val promotionPriceText: String?,
) : Fragment.Data
