/*
 * Holds the message fragment's fields as non-null values; each Attachment keeps its __typename
 * beside a nested attachment fragment holding id, name, size and url.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGLocalDateTime
import com.apollographql.apollo.api.Fragment

data class MarketPlaceThreadMessageFragment(
  val creationDate: BLGLocalDateTime,
  val body: String,
  val senderType: String,
  val displayName: String,
  val attachments: List<Attachment>
) : Fragment.Data {
  data class Attachment(
    val __typename: String,
    val marketPlaceThreadMessageAttachmentFragment: MarketPlaceThreadMessageAttachmentFragment
  )
}
