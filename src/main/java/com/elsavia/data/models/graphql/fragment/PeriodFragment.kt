/*
 * Holds an opening and closing time pair, both required, as fragment data.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

import org.threeten.bp.LocalTime

data class PeriodFragment(
  val openTime: LocalTime,
  val closeTime: LocalTime
) : Fragment.Data
