package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Type Image
 */
data class ChatbotImageFragment(
  val link: String
) : Fragment.Data
