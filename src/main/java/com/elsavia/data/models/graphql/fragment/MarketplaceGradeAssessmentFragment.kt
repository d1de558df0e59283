/*
 * Holds a marketplace grade assessment as two required strings.
 */
package com.elsavia.data.models.graphql.fragment

data class MarketplaceGradeAssessmentFragment(
  val code: String,
  val label: String,
) : com.apollographql.apollo.api.Fragment.Data
