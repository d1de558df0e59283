/*
 * Describes a GraphQL query that fetches delivery appointment availabilities for a sale, starting
 * from a given offset date-time. The variables saleId and from are written by the generated
 * variables adapter. Because from is a BLGOffsetDateTime bound to the OffsetDateTime! type in the
 * document, the custom scalar adapters given to serializeVariables are passed along with it. The
 * response adapter reads the reply into Data, which has one field holding the __typename and the
 * fragment's data.
 */
package com.elsavia.apollo.queries

import elsavia.network.adapters.BLGOffsetDateTime

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.DeliveryLvbAppointmentAvailabilitiesQuery_ResponseAdapter
import com.elsavia.apollo.queries.adapter.DeliveryLvbAppointmentAvailabilitiesQuery_VariablesAdapter
import com.elsavia.apollo.queries.fragment.DeliveryLvbAppointmentAvailabilitiesFragment
import com.elsavia.apollo.queries.selections.DeliveryLvbAppointmentAvailabilitiesQuerySelections

data class DeliveryLvbAppointmentAvailabilitiesQuery(
  val saleId: String,
  val from: BLGOffsetDateTime
) : Query<DeliveryLvbAppointmentAvailabilitiesQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    DeliveryLvbAppointmentAvailabilitiesQuery_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = DeliveryLvbAppointmentAvailabilitiesQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is named data and typed as the schema's Query root; its selections come from
   * the generated selections object and must match the document text field for field.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", com.elsavia.apollo.queries.type.Query.type)
      .selections(DeliveryLvbAppointmentAvailabilitiesQuerySelections.__root)
      .build()

  data class Data(
    val deliveryLvbAppointmentAvailabilities: DeliveryLvbAppointmentAvailabilities
  ) : Query.Data

  /**
   * Pairs the server-reported __typename with the fragment's fields, mirroring the selection {
   * __typename ...DeliveryLvbAppointmentAvailabilitiesFragment } in the document.
   */
  data class DeliveryLvbAppointmentAvailabilities(
    val __typename: String,
    val deliveryLvbAppointmentAvailabilitiesFragment: DeliveryLvbAppointmentAvailabilitiesFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "c80142b2fb6dbbe1389dd3e2c7ef953c9b93b2bf9d12a52f54fcf30933a6dfdf"

    /**
     * The string carries both fragment definitions: the availabilities fragment and the slot
     * fragment it spreads inside slots. Every spread the query uses is therefore defined in the
     * same document, and dropping either definition would leave a spread the server cannot
     * resolve.
     */
    val OPERATION_DOCUMENT: String =
        "query DeliveryLvbAppointmentAvailabilities(\$saleId: String!, \$from: OffsetDateTime!) { deliveryLvbAppointmentAvailabilities(saleId: \$saleId, from: \$from) { __typename ...DeliveryLvbAppointmentAvailabilitiesFragment } }  fragment DeliveryLvbAppointmentSlotFragment on DeliveryLvbAppointmentSlot { end id isAvailable start type }  fragment DeliveryLvbAppointmentAvailabilitiesFragment on DeliveryLvbAppointmentAvailabilities { nextFrom slots { __typename ...DeliveryLvbAppointmentSlotFragment } }"
    /**
     * The query name
     */
    const val OPERATION_NAME: String = "DeliveryLvbAppointmentAvailabilities"
  }
}
