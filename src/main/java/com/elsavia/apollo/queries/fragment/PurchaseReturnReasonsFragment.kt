/*
 * Holds the list of return-reason strings read for a purchase.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class PurchaseReturnReasonsFragment(
  val options: List<String>
) : Fragment.Data
