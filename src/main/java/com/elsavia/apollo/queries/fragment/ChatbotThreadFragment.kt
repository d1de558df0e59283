/*
 * Holds a chatbot thread with required assistantId, threadId and messages and optional createdAt,
 * userId and status; each Message and Status pairs a __typename with a fragment read from the same
 * JSON object.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGOffsetDateTime
import com.apollographql.apollo.api.Fragment

public data class ChatbotThreadFragment(
  public val assistantId: String,
  public val createdAt: BLGOffsetDateTime?,
  public val messages: List<Message>,
  public val threadId: String,
  public val userId: String?,
  public val status: Status?,
) : Fragment.Data {
  public data class Message(
    public val __typename: String,
    public val chatbotMessageFragment: ChatbotMessageFragment,
  )

  public data class Status(
    public val __typename: String,
    public val chatbotThreadStatus: ChatbotThreadStatus,
  )
}
