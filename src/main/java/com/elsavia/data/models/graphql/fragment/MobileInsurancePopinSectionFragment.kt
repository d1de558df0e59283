/*
 * Holds a parsed popin section: its text, an optional image, and clauses that each pair a type
 * name with clause fragment data.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment
import com.elsavia.data.models.graphql.type.MobileInsurancePopinSectionImage

data class MobileInsurancePopinSectionFragment(
  val clauses: List<Clause>,
  val image: MobileInsurancePopinSectionImage?,
  val text: String
) : Fragment.Data {
  data class Clause(
    val __typename: String,
    val mobileInsurancePopinClauseFragment: MobileInsurancePopinClauseFragment
  )
}
