/*
 * Holds one opening period as an opening time and a closing time.
 */
package com.elsavia.catalog.models.graphql.fragment

import com.apollographql.apollo3.api.Fragment
import org.threeten.bp.LocalTime

data class OpeningPeriodFragment(
  val openTime: LocalTime,
  val closeTime: LocalTime,
) : Fragment.Data
