/*
 * Holds a plain-text chatbot item: its content type, whether rating is allowed, and the text.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment
import com.elsavia.apollo.queries.type.ChatbotContentType

data class ChatbotTextContentFragment(
  val contentType: ChatbotContentType,
  val allowRating: Boolean,
  val text: String
) : Fragment.Data
