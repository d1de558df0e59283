/*
 * Holds the two nullable product fields parsed from a purchase-product fragment.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class GenericPurchaseProductFragment(
  val id: String?,
  val imgUrl: String?,
) : Fragment.Data
