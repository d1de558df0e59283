/*
 * Holds a special mention's optional type and image URL plus a required list of text lines.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class SpecialMentionFragment(
  val specialMentionType: String?,
  val imgUrl: String?,
  val lines: List<String>
) : Fragment.Data
