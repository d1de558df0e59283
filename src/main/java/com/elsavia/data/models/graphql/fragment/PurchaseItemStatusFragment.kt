/*
 * Holds a purchase item status: a required code and label plus two optional flags.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class PurchaseItemStatusFragment(
  val code: Int,
  val label: String,
  val display: Boolean?,
  val onError: Boolean?
) : Fragment.Data
