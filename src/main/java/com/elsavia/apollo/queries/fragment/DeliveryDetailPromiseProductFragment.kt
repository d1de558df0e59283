/*
 * Holds a promise with a required promiseLabel and optional focus and subText.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class DeliveryDetailPromiseProductFragment(
  val focus: String?,
  val promiseLabel: String,
  val subText: String?,
) : Fragment.Data
