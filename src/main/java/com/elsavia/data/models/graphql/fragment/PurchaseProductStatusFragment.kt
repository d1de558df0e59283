/*
 * Holds a purchased product's status: a required label and statusType, and a code that may be
 * null.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment
import com.elsavia.data.models.graphql.type.StatusType

data class PurchaseProductStatusFragment(
  val code: Int?,
  val label: String,
  val statusType: StatusType
) : Fragment.Data
