/*
 * Describes a GraphQL query for support callback appointment availabilities starting at a given
 * time, and links it to the Apollo runtime. The client sends the operation using id, document and
 * name. serializeVariables writes the single from variable through the variables adapter.
 * adapter() parses the reply into Data, which nests the typename and the fragment-shaped
 * availabilities. rootField supplies the same selections as a tree under a root field named data.
 */
package com.elsavia.apollo.queries

import elsavia.network.adapters.BLGOffsetDateTime

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.SupportCallbackAppointmentAvailabilitiesQuery_ResponseAdapter
import com.elsavia.apollo.queries.adapter.SupportCallbackAppointmentAvailabilitiesQuery_VariablesAdapter
import com.elsavia.apollo.queries.fragment.SupportCallbackAppointmentAvailabilitiesFragment
import com.elsavia.apollo.queries.selections.SupportCallbackAppointmentAvailabilitiesQuerySelections

/**
 * from is the only variable and fills the non-null $from argument of the document, so it cannot be
 * null.
 */
data class SupportCallbackAppointmentAvailabilitiesQuery(
  val from: BLGOffsetDateTime
) : Query<SupportCallbackAppointmentAvailabilitiesQuery.Data> {
  override fun id() = OPERATION_ID

  override fun document() = OPERATION_DOCUMENT

  override fun name() = OPERATION_NAME

  /**
   * The variables adapter does the work, and withDefaultValues is passed through unchanged.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    SupportCallbackAppointmentAvailabilitiesQuery_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  /**
   * obj() wraps the field-level adapter so that it also reads and writes the JSON object that
   * encloses Data.
   */
  override fun adapter(): Adapter<Data> =
      SupportCallbackAppointmentAvailabilitiesQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
   CompiledField.Builder("data", com.elsavia.apollo.queries.type.Query.type).selections(SupportCallbackAppointmentAvailabilitiesQuerySelections.__root).build()

  /**
   * Both fields are non-null, which matches the non-null selection in the document. __typename is
   * kept alongside the fragment data that is read from the same JSON object.
   */
  data class Data(
    val supportCallbackAppointmentAvailabilities: SupportCallbackAppointmentAvailabilities
  ) : Query.Data

  data class SupportCallbackAppointmentAvailabilities(
    val __typename: String,
    val supportCallbackAppointmentAvailabilitiesFragment: SupportCallbackAppointmentAvailabilitiesFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "8647dd0f5fcc5568762a46f1355e49402cea589803e73ff510e25f4c5dc4d531"

    /**
     * The getter rebuilds the string on each access. ${'$'} emits a literal dollar sign, because a
     * bare $ would start a Kotlin string template. The slot fragment is included because the
     * availabilities fragment spreads it.
     */
    val OPERATION_DOCUMENT: String
      get() = "query SupportCallbackAppointmentAvailabilities(${'$'}from: OffsetDateTime!) { supportCallbackAppointmentAvailabilities(from: ${'$'}from) { __typename ...SupportCallbackAppointmentAvailabilitiesFragment } }  fragment SupportCallbackAppointmentSlotFragment on SupportCallbackAppointmentSlot { end id isAvailable start }  fragment SupportCallbackAppointmentAvailabilitiesFragment on SupportCallbackAppointmentAvailabilities { nextFrom slots { __typename ...SupportCallbackAppointmentSlotFragment } }"

    const val OPERATION_NAME: String = "SupportCallbackAppointmentAvailabilities"
  }
}
