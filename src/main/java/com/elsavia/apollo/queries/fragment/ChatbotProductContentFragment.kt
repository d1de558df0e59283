/*
 * Holds three required fields: a content type, the allowRating flag and a list of productsIds
 * strings.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment
import com.elsavia.apollo.queries.type.ChatbotContentType

data class ChatbotProductContentFragment(
  val contentType: ChatbotContentType,
  val allowRating: Boolean,
  val productsIds: List<String>
) : Fragment.Data
