/*
 * Holds a product offer with an optional image, a title, a price and availability, an optional
 * offer price and description, and a list of actions.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.Fragment

/**
 * A product offer: image, title, prices, description, availability and actions.
 */
data class ProductOfferAttachment(
  val image: Image?,
  val title: String,
  val priceText: String,
  val offerPriceText: String?,
  val optionalDescription: String?,
  val isAvailable: Boolean,
  val actions: List<Action>,
) : Fragment.Data {
  data class Image(
    val __typename: String,
    val link: ConversationMessageAttachmentImageLink,
  )

  data class Action(
    val __typename: String,
    val action: ConversationMessageAttachmentAction,
  )
}
