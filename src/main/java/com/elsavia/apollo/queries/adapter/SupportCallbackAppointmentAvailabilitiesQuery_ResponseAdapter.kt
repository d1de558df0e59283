/*
 * Parses and serialises the response of the callback-appointment availabilities query. The Data
 * adapter reads one field, supportCallbackAppointmentAvailabilities, through the
 * SupportCallbackAppointmentAvailabilities adapter wrapped in obj(true), which buffers that
 * object. The inner adapter takes __typename, rewinds the buffered object and lets the fragment
 * adapter read it again from the start, then combines both results. Its toJson writes __typename
 * and then the fragment's fields side by side in one object.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.SupportCallbackAppointmentAvailabilitiesQuery
import com.elsavia.apollo.queries.fragment.SupportCallbackAppointmentAvailabilitiesFragmentImpl_ResponseAdapter

object SupportCallbackAppointmentAvailabilitiesQuery_ResponseAdapter {
  object Data : Adapter<SupportCallbackAppointmentAvailabilitiesQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "supportCallbackAppointmentAvailabilities"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SupportCallbackAppointmentAvailabilitiesQuery.Data {
      var _supportCallbackAppointmentAvailabilities:
          SupportCallbackAppointmentAvailabilitiesQuery.SupportCallbackAppointmentAvailabilities? =
          null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object here, and the rewind in the inner fromJson depends
          // on that buffer.
          0 -> _supportCallbackAppointmentAvailabilities =
              SupportCallbackAppointmentAvailabilities.obj(true).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return SupportCallbackAppointmentAvailabilitiesQuery.Data(
        supportCallbackAppointmentAvailabilities = _supportCallbackAppointmentAvailabilities
            ?: missingField(reader, "supportCallbackAppointmentAvailabilities")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SupportCallbackAppointmentAvailabilitiesQuery.Data
    ) {
      writer.name("supportCallbackAppointmentAvailabilities")
      SupportCallbackAppointmentAvailabilities.obj(true).toJson(writer, customScalarAdapters, value.supportCallbackAppointmentAvailabilities)
    }
  }

  /**
   * Combines __typename with the fragment's data, both taken from the same JSON object.
   */
  object SupportCallbackAppointmentAvailabilities :
      Adapter<SupportCallbackAppointmentAvailabilitiesQuery.SupportCallbackAppointmentAvailabilities>
      {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SupportCallbackAppointmentAvailabilitiesQuery.SupportCallbackAppointmentAvailabilities {
      var __typename: String? = null
      // This first pass reads only __typename. Other names in the object are passed over here and
      // left for the fragment adapter.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns the reader to the start of the buffered object, because the loop above has
      // consumed every name and the fragment must read them all again.
      reader.rewind()
      val supportCallbackAppointmentAvailabilitiesFragment =
          SupportCallbackAppointmentAvailabilitiesFragmentImpl_ResponseAdapter.SupportCallbackAppointmentAvailabilitiesFragment.fromJson(reader, customScalarAdapters)
      // __typename is checked only after the fragment has been parsed, so a missing type name
      // still throws even when the fragment read succeeded.
      return SupportCallbackAppointmentAvailabilitiesQuery.SupportCallbackAppointmentAvailabilities(
        supportCallbackAppointmentAvailabilitiesFragment =
            supportCallbackAppointmentAvailabilitiesFragment,
        __typename = __typename ?: missingField(reader, "__typename")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SupportCallbackAppointmentAvailabilitiesQuery.SupportCallbackAppointmentAvailabilities
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No new object is opened before this call, so the fragment's fields land beside __typename
      // in the output.
      SupportCallbackAppointmentAvailabilitiesFragmentImpl_ResponseAdapter.SupportCallbackAppointmentAvailabilitiesFragment.toJson(writer, customScalarAdapters, value.supportCallbackAppointmentAvailabilitiesFragment)
    }
  }
}
