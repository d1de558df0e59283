/*
 * Holds one status entry of an intervention: a code, a LocalDate and a label, none of them
 * nullable.
 */
@file:Suppress("RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName", "UnusedImport", "ConvertToStringTemplate", "RedundantExplicitType")

package com.elsavia.catalog.models.graphql.fragment

import com.apollographql.apollo3.api.Fragment
import org.threeten.bp.LocalDate

data class AftersalesStatusInterventionFragment(
  val code: String,
  val date: LocalDate,
  val label: String
) : Fragment.Data
