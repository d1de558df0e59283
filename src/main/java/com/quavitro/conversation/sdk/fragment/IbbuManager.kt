package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Fragment on IbbuManager: only its typename is selected.
 */
data class IbbuManager(
  val __typename: String,
) : Fragment.Data
