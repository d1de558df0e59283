/*
 * Holds video content: its type, a rating flag and videos, each pairing a __typename with the
 * nested video fragment.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment
import com.elsavia.apollo.queries.type.ChatbotContentType

data class ChatbotVideoContentFragment(
  val contentType: ChatbotContentType,
  val allowRating: Boolean,
  val videos: List<Video>
) : Fragment.Data {
  data class Video(
    val __typename: String,
    val chatbotVideoFragment: ChatbotVideoFragment
  )
}
