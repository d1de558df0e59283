package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.Fragment

/**
 * A bundle of cards and what tapping one does.
 */
data class CardBundleAttachment(
  val title: String?,
  val type: com.quavitro.conversation.sdk.type.CardBundleAttachmentActionType,
  val cards: List<Card>,
) : Fragment.Data {
  data class Card(
    val __typename: String,
    val attachment: CardAttachment,
  )
}
