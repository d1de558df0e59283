package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

/**
 * aiSummary and quaviTroGroupId are required; userId may be null.
 */
data class ChatbotQuaviTroAdditionalData(
  val aiSummary: String, 
  val quaviTroGroupId: String, 
  val userId: String?
) : Fragment.Data
