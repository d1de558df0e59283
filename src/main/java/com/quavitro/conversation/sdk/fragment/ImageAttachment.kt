package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.Fragment

/**
 * An image sent in the conversation.
 */
data class ImageAttachment(
  val fileName: String,
  val mimeType: String,
  val url: Any,
) : Fragment.Data
