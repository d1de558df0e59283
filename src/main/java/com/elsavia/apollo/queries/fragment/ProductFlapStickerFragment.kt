/*
 * Holds a product flap sticker from a GraphQL response: code and text are required, and the two
 * dates are BLGLocalDate values.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGLocalDate
import com.apollographql.apollo.api.Fragment

data class ProductFlapStickerFragment(
  val backgroundColor: String?,
  val code: String,
  val endDate: BLGLocalDate?,
  val startDate: BLGLocalDate?,
  val text: String,
  val textColor: String?,
  val url: String?
) : Fragment.Data
