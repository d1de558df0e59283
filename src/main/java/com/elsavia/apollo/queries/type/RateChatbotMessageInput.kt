/*
 * Holds the integer rating given to a chatbot message.
 */
package com.elsavia.apollo.queries.type

data class RateChatbotMessageInput(
  val rating: Int,
)
