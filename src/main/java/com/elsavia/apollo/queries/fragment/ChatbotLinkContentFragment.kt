/*
 * Holds decoded chatbot link content: its content type, whether rating is allowed, and the link
 * strings.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment
import com.elsavia.apollo.queries.type.ChatbotContentType

data class ChatbotLinkContentFragment(
  val contentType: ChatbotContentType,
  val allowRating: Boolean,
  val links: List<String>
) : Fragment.Data
