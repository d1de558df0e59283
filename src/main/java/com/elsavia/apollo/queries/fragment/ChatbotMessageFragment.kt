/*
 * Models one chatbot message with a required id, role and content and an optional creation time.
 * The content carries a type name and one nullable slot for each content fragment kind.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGOffsetDateTime

import com.apollographql.apollo.api.Fragment
import com.elsavia.apollo.queries.type.ChatbotRole

data class ChatbotMessageFragment(
    val content: Content,
    val createdAt: BLGOffsetDateTime?,
    val messageId: String,
    val role: ChatbotRole
) : Fragment.Data {
  /**
   * Only __typename is non-null, and each of the ten fragment fields may be null, so readers must
   * check which ones are set rather than assume any one is.
   */
  data class Content(
      val __typename: String,
      val chatbotOtherContentFragment: ChatbotOtherContentFragment?,
      val chatbotProductContentFragment: ChatbotProductContentFragment?,
      val chatbotShortAnswerContentFragment: ChatbotShortAnswerContentFragment?,
      val chatbotTextContentFragment: ChatbotTextContentFragment?,
      val chatbotVideoContentFragment: ChatbotVideoContentFragment?,
      val chatbotLinkContentFragment: ChatbotLinkContentFragment?,
      val chatbotAppointmentContentFragment: ChatbotAppointmentContentFragment?,
      val chatbotCall3011ContentFragment: ChatbotCall3011ContentFragment?,
      val chatbotShortLinkContentFragment: ChatbotShortLinkContentFragment?,
      val chatbotQuaviTroContentFragment: ChatbotQuaviTroContentFragment?,
  )
}
