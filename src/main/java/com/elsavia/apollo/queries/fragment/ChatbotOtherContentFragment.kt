/*
 * Holds the single required content type read by its response adapter.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment
import com.elsavia.apollo.queries.type.ChatbotContentType

data class ChatbotOtherContentFragment(
  val contentType: ChatbotContentType
) : Fragment.Data
