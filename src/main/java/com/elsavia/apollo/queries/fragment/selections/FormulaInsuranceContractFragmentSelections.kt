/*
 * Selects a contract formula's required name and formulaType plus coveredCategories, which uses
 * list() without notNull on either level, so both the list and each string in it may be null.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.FormulaType
import com.elsavia.apollo.queries.type.GraphQLString

object FormulaInsuranceContractFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name", type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "coveredCategories", type = GraphQLString.type.list()
    ).build(),
    CompiledField.Builder(
      name = "formulaType", type = FormulaType.type.notNull()
    ).build()
  )
}
