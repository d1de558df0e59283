/*
 * Holds one boolean assessment option as a code and its label.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class MarketplaceBooleanAssessmentFragment(
  val code: String,
  val label: String
) : Fragment.Data
