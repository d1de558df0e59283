/*
 * Holds a card's parsed data: every field except actions may be null, and each nested type pairs a
 * typename with a fragment that the adapter reads from the same JSON object.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.Fragment

/**
 * A card: image, title, text, style, video and actions.
 */
data class CardAttachment(
  val image: Image?,
  val title: String?,
  val text: String?,
  val style: String?,
  val video: Video?,
  val actions: List<Action>,
) : Fragment.Data {
  data class Image(
    val __typename: String,
    val link: ConversationMessageAttachmentImageLink,
  )

  data class Video(
    val __typename: String,
    val videoAttachment: VideoAttachment,
  )

  data class Action(
    val __typename: String,
    val action: ConversationMessageAttachmentAction,
  )
}
