package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.Fragment

/**
 * A link sent in the conversation.
 */
data class LinkAttachment(
  val url: Any,
  val title: String,
) : Fragment.Data
