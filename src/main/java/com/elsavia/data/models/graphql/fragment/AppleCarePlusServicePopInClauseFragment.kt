/*
 * Holds one pop-in clause: required status and text, with optional focus and superscript number.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment
import com.elsavia.data.models.graphql.type.StatusTypeIcon

data class AppleCarePlusServicePopInClauseFragment(
  val focus: String?,
  val status: StatusTypeIcon,
  val superscriptNumber: Int?,
  val text: String
) : Fragment.Data
