/*
 * Holds a parsed sticker: a required code and date range, plus an optional label and two optional
 * URLs.
 */
package com.elsavia.catalog.models.graphql.fragment

import com.apollographql.apollo3.api.Fragment
import org.threeten.bp.LocalDate

data class StickerFragment(
  val code: String,
  val label: String?,
  val startDate: LocalDate,
  val endDate: LocalDate,
  val url: String?,
  val urlSticker: String?
) : Fragment.Data
