/*
 * Holds the fields of this content fragment: its content type and whether rating is allowed.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment
import com.elsavia.apollo.queries.type.ChatbotContentType

public data class ChatbotCall3011ContentFragment(
  public val contentType: ChatbotContentType,
  public val allowRating: Boolean
) : Fragment.Data
