/*
 * Holds a sticker fragment's code, optional url and optional start and end dates.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGLocalDate

import com.apollographql.apollo.api.Fragment

data class GenericStickerFragment(
  val code: String,
  val url: String?,
  val startDate: BLGLocalDate?,
  val endDate: BLGLocalDate?
) : Fragment.Data
