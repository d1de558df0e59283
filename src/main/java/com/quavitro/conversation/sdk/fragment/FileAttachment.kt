package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.Fragment

/**
 * A file sent in the conversation.
 */
data class FileAttachment(
  val fileName: String,
  val mimeType: String,
  val url: Any,
) : Fragment.Data
