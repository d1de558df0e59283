/*
 * Holds a list of attachments, each pairing its __typename with a FileAttachment fragment.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Several files sent together.
 */
data class FileBundleAttachment(
  val attachments: List<Attachment>,
) : Fragment.Data {
  data class Attachment(
    val __typename: String,
    val fileAttachment: FileAttachment,
  )
}
