/*
 * Describes the getDurabLifeSupportCases query: an onlyOpened variable in, and out a non-null list
 * of non-null support cases, each case's fields taken from DurabLifeSupportCaseFragmentSelections
 * through an inline fragment.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.fragment.selections.DurabLifeSupportCaseFragmentSelections
import com.elsavia.apollo.queries.type.DurabLifeSupportCase
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.Query

object GetDurabLifeSupportCasesQuerySelections {
  /**
   * The root field is itself the list of cases, so these element selections attach straight to it
   * with no wrapper object in between.
   */
  private val __getDurabLifeSupportCases: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
        typeCondition = "DurabLifeSupportCase",
        possibleTypes = listOf("DurabLifeSupportCase")
    ).selections(DurabLifeSupportCaseFragmentSelections.__root)
        .build()
  )

  /**
   * onlyOpened is bound to the operation variable of the same name, and the list type allows it to
   * be empty but not null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "getDurabLifeSupportCases",
        type = DurabLifeSupportCase.type.notNull().list().notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(Query.__getDurabLifeSupportCases_onlyOpened).value(CompiledVariable("onlyOpened")).build(),
    ))
        .selections(__getDurabLifeSupportCases)
        .build()
  )
}
