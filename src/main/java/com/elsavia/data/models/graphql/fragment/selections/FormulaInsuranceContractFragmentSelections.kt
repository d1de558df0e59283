/*
 * Selects an insurance formula's non-null name and formulaType and its coveredCategories.
 * coveredCategories is declared with list() only, so the list itself and each string in it may be
 * null, for example a list holding a null entry.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.FormulaType
import com.elsavia.data.models.graphql.type.GraphQLString

object FormulaInsuranceContractFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "coveredCategories",
      type = GraphQLString.type.list()
    ).build(),
    CompiledField.Builder(
      name = "formulaType",
      type = FormulaType.type.notNull()
    ).build()
  )
}
