package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Fragment on Bot: only its typename is selected.
 */
data class Bot(
  val __typename: String,
) : Fragment.Data
