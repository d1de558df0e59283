/*
 * Describes one GraphQL query that fetches appointment availability for a given slot filter and
 * turns the JSON reply into typed objects. A client sends it by id, document text or name, writes
 * the `filter` variable through serializeVariables, and parses the reply through the Data adapter
 * from adapter(). rootField() exposes the selection tree so a normalized cache can walk the reply.
 * Each returned date carries a flag and periods, and each period holds an AppointmentPeriod
 * fragment.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.GetAppointmentAvailabilitiesQuery_ResponseAdapter
import com.elsavia.apollo.queries.adapter.GetAppointmentAvailabilitiesQuery_VariablesAdapter
import com.elsavia.apollo.queries.fragment.AppointmentPeriod
import com.elsavia.apollo.queries.selections.GetAppointmentAvailabilitiesQuerySelections
import com.elsavia.apollo.queries.type.AppointmentSlotFilter

data class GetAppointmentAvailabilitiesQuery(
  val `filter`: AppointmentSlotFilter
) : Query<GetAppointmentAvailabilitiesQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes the variables object; the whole query, and so `filter`, is passed to the variables
   * adapter together with the scalar adapters and the default-values flag.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    GetAppointmentAvailabilitiesQuery_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  /**
   * obj() wraps the Data adapter so it reads and writes a JSON object at the root.
   */
  override fun adapter(): Adapter<Data> =
      GetAppointmentAvailabilitiesQuery_ResponseAdapter.Data.obj()

  /**
   * The root is named "data" and typed as the schema's Query type, matching the top-level key of a
   * GraphQL reply.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = `com`.elsavia.apollo.queries.type.Query.type
  ).selections(GetAppointmentAvailabilitiesQuerySelections.__root).build()

  /**
   * The deprecated field is still selected in OPERATION_DOCUMENT, so changing to the other field
   * means editing both the document and the adapters.
   */
  data class Data(
    @Deprecated(message = "use `supportCallbackAppointmentAvailabilities` instead")
    val appointmentAvailabilities: List<AppointmentAvailability>
  ) : Query.Data

  data class AppointmentAvailability(
    val date: `elsavia`.`network`.adapters.BLGLocalDate,
    val isAvailable: Boolean,
    val periods: List<Period>
  )

  /**
   * __typename sits beside the fragment because the document selects it next to
   * ...AppointmentPeriod.
   */
  data class Period(
    val __typename: String,
    val appointmentPeriod: AppointmentPeriod
  )

  companion object {
    /**
     * Identifier that can be sent in place of the full document.
     */
    const val OPERATION_ID: String =
        "82fcca76e46191222815e0b044e9d7e89cfc65bdd8c1206e6f012946cd4cc1e1"

    /**
     * The `${'$'}` form puts a literal dollar sign into the text, so `$filter` stays a GraphQL
     * variable and is not read as a Kotlin template; fragment definitions follow the query so the
     * server can resolve both spreads.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetAppointmentAvailabilities(${'$'}filter: AppointmentSlotFilter!) { appointmentAvailabilities(slotFilter: ${'$'}filter) { date isAvailable periods { __typename ...AppointmentPeriod } } }  fragment AppointmentTimeSlot on AppointmentTimeSlot { endTime id isAvailable modes startTime type }  fragment AppointmentPeriod on AppointmentPeriod { slots { __typename ...AppointmentTimeSlot } title }"

    /**
     * Must equal the operation name written in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "GetAppointmentAvailabilities"
  }
}
