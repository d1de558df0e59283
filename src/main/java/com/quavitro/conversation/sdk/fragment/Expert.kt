package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Fragment on Expert: only its typename is selected.
 */
data class Expert(
  val __typename: String,
) : Fragment.Data
