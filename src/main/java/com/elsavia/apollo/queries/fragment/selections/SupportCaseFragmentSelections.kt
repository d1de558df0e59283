/*
 * Builds the selection set for a support case: scalar dates and identifiers, an optional problem
 * summary, and four object fields whose sub-selections come from private lists. Each private list
 * first asks for __typename and then applies another fragment's __root under a type condition, so
 * the type named in the response decides which fields are read. The four private lists must stay
 * declared before __root, because Kotlin fills object properties top to bottom and __root reads
 * them while it is built.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLID
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.OffsetDateTime
import com.elsavia.apollo.queries.type.SupportCaseAppointment
import com.elsavia.apollo.queries.type.SupportCaseState
import com.elsavia.apollo.queries.type.SupportCaseStep
import com.elsavia.apollo.queries.type.SupportProductInfo

object SupportCaseFragmentSelections {
  /**
   * appointment can be one of two types. With __typename SupportCaseCallbackAppointment only the
   * first fragment matches, and with SupportCaseHomeInterventionAppointment only the second. Any
   * other name matches neither fragment, which leaves just __typename.
   */
  private val __appointment: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SupportCaseCallbackAppointment",
      possibleTypes = listOf("SupportCaseCallbackAppointment")
    )
    .selections(
      selections = SupportCaseCallbackAppointmentFragmentSelections.__root
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "SupportCaseHomeInterventionAppointment",
      possibleTypes = listOf("SupportCaseHomeInterventionAppointment")
    )
    .selections(
      selections = SupportCaseHomeInterventionAppointmentFragmentSelections.__root
    )
    .build()
  )

  /**
   * product and steps each allow only one concrete type, which has the same name as the type
   * condition.
   */
  private val __product: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SupportProductInfo",
      possibleTypes = listOf("SupportProductInfo")
    )
    .selections(
      selections = SupportProductInfoFragmentSelections.__root
    )
    .build()
  )

  /**
   * The type condition names the abstract SupportCaseState, and possibleTypes lists its four
   * concrete types. A state with any of those four __typename values is read with
   * SupportCaseStateFragmentSelections.__root, which then narrows the fields again for each type.
   */
  private val __state: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SupportCaseState",
      possibleTypes = listOf("SupportCaseStateDraft", "SupportCaseStateOpen", "SupportCaseStateClosed", "SupportCaseStateCancelled")
    )
    .selections(
      selections = SupportCaseStateFragmentSelections.__root
    )
    .build()
  )

  private val __steps: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SupportCaseStep",
      possibleTypes = listOf("SupportCaseStep")
    )
    .selections(
      selections = SupportCaseStepFragmentSelections.__root
    )
    .build()
  )

  /**
   * appointment and problemSummary may be null, and every other field is non-null. steps is a
   * non-null list of non-null SupportCaseStep entries.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "appointment",
      type = SupportCaseAppointment.type
    )
    .selections(
      selections = __appointment
    )
    .build(),
    CompiledField.Builder(
      name = "creationDate",
      type = OffsetDateTime.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "externalId",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "problemSummary",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "product",
      type = SupportProductInfo.type.notNull()
    )
    .selections(
      selections = __product
    )
    .build(),
    CompiledField.Builder(
      name = "state",
      type = SupportCaseState.type.notNull()
    )
    .selections(
      selections = __state
    )
    .build(),
    CompiledField.Builder(
      name = "steps",
      type = SupportCaseStep.type.notNull().list().notNull()
    )
    .selections(
      selections = __steps
    )
    .build()
  )
}
