/*
 * Holds the single required link of a chatbot video.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class ChatbotVideoFragment(
  val link: String
) : Fragment.Data
