/*
 * Holds a parsed thread status: a required kind and an optional reasonCode.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment
import com.elsavia.apollo.queries.type.ChatbotMessageStatusKind

data class ChatbotThreadStatus(
  val kind: ChatbotMessageStatusKind,
  val reasonCode: String?
) : Fragment.Data
