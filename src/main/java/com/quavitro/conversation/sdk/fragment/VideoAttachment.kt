/*
 * Holds a video attachment's url and description, both required non-null strings.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.Fragment

data class VideoAttachment(
  val url: String,
  val description: String,
) : Fragment.Data
