/*
 * Holds the fragment's three response fields; only coveredCategories and its elements may be null.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment
import com.elsavia.apollo.queries.type.FormulaType

data class FormulaInsuranceContractFragment(
  val name: String,
  val coveredCategories: List<String?>?,
  val formulaType: FormulaType,
) : Fragment.Data
