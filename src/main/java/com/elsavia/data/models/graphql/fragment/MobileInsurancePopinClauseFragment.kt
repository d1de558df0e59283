/*
 * Holds one popin clause as immutable values. Only text is non-null; the other four fields may be
 * null when the response leaves them out.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment
import com.elsavia.data.models.graphql.type.MobileInsuranceClauseStatus
import com.elsavia.data.models.graphql.type.MobileInsurancePopinClauseImage

data class MobileInsurancePopinClauseFragment(
  val asterisksCount: Int?,
  val image: MobileInsurancePopinClauseImage?,
  val status: MobileInsuranceClauseStatus?,
  val superscriptNumber: Int?,
  val text: String
) : Fragment.Data
