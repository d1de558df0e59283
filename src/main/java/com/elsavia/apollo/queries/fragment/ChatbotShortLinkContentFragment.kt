/*
 * Holds a short-link chatbot item: its content type, rating flag, ChatbotShortLinkType and text.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment
import com.elsavia.apollo.queries.type.ChatbotContentType
import com.elsavia.apollo.queries.type.ChatbotShortLinkType

data class ChatbotShortLinkContentFragment(
  val contentType: ChatbotContentType,
  val allowRating: Boolean,
  val shortLinkType: ChatbotShortLinkType,
  val text: String
) : Fragment.Data
