/*
 * Holds a thread subject as a reason code paired with its label.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class MKPThreadSubjectFragment(
  val reasonCode: String,
  val label: String
) : Fragment.Data
