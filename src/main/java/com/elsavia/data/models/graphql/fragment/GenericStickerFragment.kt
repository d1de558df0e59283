/*
 * Apollo fragment data holding a sticker's required code, optional URL and optional start and end
 * dates.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

import org.threeten.bp.LocalDate

data class GenericStickerFragment(
  val code: String,
  val url: String?,
  val startDate: LocalDate?,
  val endDate: LocalDate?
) : Fragment.Data {
}
