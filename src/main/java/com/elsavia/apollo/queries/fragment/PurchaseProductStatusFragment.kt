/*
 * Holds a product status: an optional numeric code, a required label and a StatusType.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment
import com.elsavia.apollo.queries.type.StatusType

data class PurchaseProductStatusFragment(
  val code: Int?,
  val label: String,
  val statusType: StatusType
) : Fragment.Data
