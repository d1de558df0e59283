/*
 * Holds one thread message decoded from a GraphQL response, with each attachment keeping its type
 * name beside its own attachment fragment.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment
import org.threeten.bp.LocalDateTime

data class MKPThreadMessageFragment(
  val creationDate: LocalDateTime,
  val body: String,
  val senderType: String,
  val displayName: String,
  val attachments: List<Attachment>
) : Fragment.Data {
  data class Attachment(
    val __typename: String,
    val mKPThreadMessageAttachmentFragment: MKPThreadMessageAttachmentFragment
  )
}
