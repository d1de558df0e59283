/*
 * Holds a short-answer chatbot item: its content type, whether rating is allowed, and the answer
 * strings.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment
import com.elsavia.apollo.queries.type.ChatbotContentType

data class ChatbotShortAnswerContentFragment(
  val contentType: ChatbotContentType,
  val allowRating: Boolean,
  val answers: List<String>
) : Fragment.Data
