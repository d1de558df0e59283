/*
 * Holds a thread's id, its external sale id and a userHasAnswer flag.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class MKPThreadFragment(
  val threadId: String,
  val externalSaleId: String,
  val userHasAnswer: Boolean
) : Fragment.Data
