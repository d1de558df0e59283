/*
 * Holds one after-sales intervention read through a fragment: number, creation date, product, two
 * flags and a list of statuses, where only warrantyTypeOut may be null.
 */
@file:Suppress("RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName", "UnusedImport", "ConvertToStringTemplate", "RedundantExplicitType")

package com.elsavia.catalog.models.graphql.fragment

import com.apollographql.apollo3.api.Fragment
import org.threeten.bp.LocalDate

data class AftersalesInterventionFragment(
  val number: String,
  val creationDate: LocalDate,
  val productCode: String,
  val productName: String,
  val customerClosedIndicator: Boolean,
  val status: List<Status>,
  val warrantyTypeOut: String?,
  val highlighted: Boolean
) : Fragment.Data {
  /**
   * Pairs each status's __typename with that status's fields, parsed as
   * AftersalesStatusInterventionFragment.
   */
  data class Status(
    val __typename: String,
    val aftersalesStatusInterventionFragment: AftersalesStatusInterventionFragment
  )
}
