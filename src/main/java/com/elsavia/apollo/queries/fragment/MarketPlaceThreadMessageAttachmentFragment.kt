/*
 * Immutable holder for the attachment fragment's four required fields.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class MarketPlaceThreadMessageAttachmentFragment(
  val id: String,
  val name: String,
  val size: Int,
  val url: String
) : Fragment.Data
