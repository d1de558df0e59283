/*
 * Holds the code, date and label of one intervention status.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment
import org.threeten.bp.LocalDate

data class InterventionStatusFragment(
  val code: String,
  val date: LocalDate,
  val label: String
) : Fragment.Data
