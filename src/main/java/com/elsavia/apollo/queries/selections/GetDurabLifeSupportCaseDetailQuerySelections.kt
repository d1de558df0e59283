/*
 * Describes the getDurabLifeSupportCaseDetail query, which takes a supportCaseId variable and
 * returns a non-null detail holding one support case and its sequencer entries. Both children
 * select __typename plus an inline fragment whose fields come from a shared fragment selection
 * object, and __getDurabLifeSupportCaseDetail groups them under the root field.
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
import com.elsavia.apollo.queries.fragment.selections.SupportCaseSequencerFragmentSelections
import com.elsavia.apollo.queries.type.DurabLifeSupportCase
import com.elsavia.apollo.queries.type.DurabLifeSupportCaseDetail
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.Query
import com.elsavia.apollo.queries.type.SupportCaseSequencer

object GetDurabLifeSupportCaseDetailQuerySelections {
  private val __supportCase: List<CompiledSelection> = listOf(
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
   * Same shape as __supportCase: the type condition and possibleTypes both name only
   * SupportCaseSequencer, so the fragment applies just when the returned __typename is that type.
   */
  private val __sequencer: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
        typeCondition = "SupportCaseSequencer",
        possibleTypes = listOf("SupportCaseSequencer")
    ).selections(SupportCaseSequencerFragmentSelections.__root)
        .build()
  )

  /**
   * supportCase is nullable and sequencer is a nullable list of non-null entries, so either may be
   * absent from a response even though the detail object itself is required.
   */
  private val __getDurabLifeSupportCaseDetail: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "supportCase",
        type = DurabLifeSupportCase.type
    ).selections(__supportCase)
        .build(),
    CompiledField.Builder(
        name = "sequencer",
        type = SupportCaseSequencer.type.notNull().list()
    ).selections(__sequencer)
        .build()
  )

  /**
   * supportCaseId is read from the operation variable of that same name.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "getDurabLifeSupportCaseDetail",
        type = DurabLifeSupportCaseDetail.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(Query.__getDurabLifeSupportCaseDetail_supportCaseId).value(CompiledVariable("supportCaseId")).build(),
    ))
        .selections(__getDurabLifeSupportCaseDetail)
        .build()
  )
}
