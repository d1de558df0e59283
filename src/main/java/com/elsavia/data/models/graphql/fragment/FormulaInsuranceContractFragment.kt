/*
 * Holds the name, optional covered categories and formula type read for an insurance contract
 * formula.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment
import com.elsavia.data.models.graphql.type.FormulaType

data class FormulaInsuranceContractFragment(
  val name: String,
  val coveredCategories: List<String?>?,
  val formulaType: FormulaType,
) : Fragment.Data
