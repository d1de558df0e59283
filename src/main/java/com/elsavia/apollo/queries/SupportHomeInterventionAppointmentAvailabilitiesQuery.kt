/*
 * Describes a GraphQL query that fetches intervention appointment availability for a date and a
 * number of upcoming days, in the shape the Apollo runtime expects. Apollo calls
 * serializeVariables to write date and upcomingDaysCount into the request and sends the operation
 * text or id from the companion object. It then decodes the JSON reply through adapter() into the
 * nested Data, SupportHomeInterventionAppointmentAvailabilities and Slot classes, while
 * rootField() exposes the same selection tree.
 */
package com.elsavia.apollo.queries

import elsavia.network.adapters.BLGLocalDate

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.SupportHomeInterventionAppointmentAvailabilitiesQuery_ResponseAdapter
import com.elsavia.apollo.queries.adapter.SupportHomeInterventionAppointmentAvailabilitiesQuery_VariablesAdapter
import com.elsavia.apollo.queries.fragment.SupportHomeInterventionAppointmentSlotFragment
import com.elsavia.apollo.queries.selections.SupportHomeInterventionAppointmentAvailabilitiesQuerySelections

/**
 * Both properties map to the non-null variables $date: LocalDate! and $upcomingDaysCount: Int!, so
 * every request must supply them; as a data class, two queries built with equal arguments compare
 * equal.
 */
data class SupportHomeInterventionAppointmentAvailabilitiesQuery(
  val date: BLGLocalDate,
  val upcomingDaysCount: Int
) : Query<SupportHomeInterventionAppointmentAvailabilitiesQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    SupportHomeInterventionAppointmentAvailabilitiesQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = SupportHomeInterventionAppointmentAvailabilitiesQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.apollo.queries.type.Query.type
      ).selections(SupportHomeInterventionAppointmentAvailabilitiesQuerySelections.__root).build()

  data class Data(
    val supportHomeInterventionAppointmentAvailabilities: SupportHomeInterventionAppointmentAvailabilities
  ) : Query.Data

  data class SupportHomeInterventionAppointmentAvailabilities(
    val availableUpcomingDays: List<BLGLocalDate>,
    val slots: List<Slot>
  )

  /**
   * Each slot keeps __typename next to the fragment so the object type from the reply is retained;
   * the fragment itself carries end, id, isAvailable and start.
   */
  data class Slot(
    val __typename: String,
    val supportHomeInterventionAppointmentSlotFragment: SupportHomeInterventionAppointmentSlotFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "4d1d61c326212022a53fd0ed29ed02f0ba584601e9a581e43968ecdb043853f7"

    /**
     * The fragment definition is appended after the query because slots spreads it, so both must
     * be in the sent text; ${'$'} yields a literal dollar sign, since a bare $ would start a
     * Kotlin string template.
     */
    val OPERATION_DOCUMENT: String
      get() = "query SupportHomeInterventionAppointmentAvailabilities(${'$'}date: LocalDate!, ${'$'}upcomingDaysCount: Int!) { supportHomeInterventionAppointmentAvailabilities(date: ${'$'}date, upcomingDaysCount: ${'$'}upcomingDaysCount) { availableUpcomingDays slots { __typename ...SupportHomeInterventionAppointmentSlotFragment } } }  fragment SupportHomeInterventionAppointmentSlotFragment on SupportHomeInterventionAppointmentSlot { end id isAvailable start }"

    const val OPERATION_NAME: String = "SupportHomeInterventionAppointmentAvailabilities"
  }
}
