/*
 * Describes the fields of a support case state, which differ by concrete type. __root asks for
 * __typename and then holds one inline fragment per type, each pointing at a private list above
 * it. Those four lists are set before __root because object properties are initialized in
 * declaration order. SupportCaseFragmentSelections reaches this list through its state field.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLBoolean
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.OffsetDateTime

object SupportCaseStateFragmentSelections {
  /**
   * Draft is the only type that has isInterventionIntakeResumable, and it shares isCancellable
   * with the open state.
   */
  private val __onSupportCaseStateDraft: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isInterventionIntakeResumable",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isCancellable",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  private val __onSupportCaseStateOpen: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isCancellable",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * Closed and cancelled states both carry a non-null date, and only the closed state adds
   * isArchived.
   */
  private val __onSupportCaseStateClosed: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "date",
      type = OffsetDateTime.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isArchived",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  private val __onSupportCaseStateCancelled: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "date",
      type = OffsetDateTime.type.notNull()
    ).build()
  )

  /**
   * For example, with __typename SupportCaseStateOpen only the second fragment matches. The fields
   * read are then __typename and isCancellable, and the Draft, Closed and Cancelled lists are
   * skipped.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SupportCaseStateDraft",
      possibleTypes = listOf("SupportCaseStateDraft")
    )
    .selections(
      selections = __onSupportCaseStateDraft
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "SupportCaseStateOpen",
      possibleTypes = listOf("SupportCaseStateOpen")
    )
    .selections(
      selections = __onSupportCaseStateOpen
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "SupportCaseStateClosed",
      possibleTypes = listOf("SupportCaseStateClosed")
    )
    .selections(
      selections = __onSupportCaseStateClosed
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "SupportCaseStateCancelled",
      possibleTypes = listOf("SupportCaseStateCancelled")
    )
    .selections(
      selections = __onSupportCaseStateCancelled
    )
    .build()
  )
}
