/*
 * Lists the four non-null fields read for a support case step: a date, an isDone flag, a kind of
 * type SupportCaseStepKind and a label. SupportCaseFragmentSelections applies this list to each
 * entry of its steps list whose __typename is SupportCaseStep.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLBoolean
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.OffsetDateTime
import com.elsavia.apollo.queries.type.SupportCaseStepKind

object SupportCaseStepFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "date",
      type = OffsetDateTime.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isDone",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "kind",
      type = SupportCaseStepKind.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
