/*
 * Holds one attachment's id, name, integer size and url as fragment data.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class MKPThreadMessageAttachmentFragment(
  val id: String,
  val name: String,
  val size: Int,
  val url: String
) : Fragment.Data
