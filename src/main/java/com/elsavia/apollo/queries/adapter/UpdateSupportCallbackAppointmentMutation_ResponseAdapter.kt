/*
 * Converts the JSON data of the update-support-callback-appointment mutation to and from its Data
 * value, which holds a single String result. Reading scans the object's fields, keeps the one
 * listed name and throws through missingField when that field never arrives, so no Data is built
 * with a null result. Writing emits that same single field and nothing else.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.elsavia.apollo.queries.UpdateSupportCallbackAppointmentMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object UpdateSupportCallbackAppointmentMutation_ResponseAdapter {
  /**
   * Maps the JSON response of UpdateSupportCallbackAppointmentMutation to the Kotlin data class instance
   */
  public object Data : Adapter<UpdateSupportCallbackAppointmentMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "updateSupportCallbackAppointment"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateSupportCallbackAppointmentMutation.Data {
      var updateSupportCallbackAppointment: String? = null

      while(true) {
        // selectName returns the index of a listed name, so 0 means
        // updateSupportCallbackAppointment and any other result ends the loop; a field seen twice
        // keeps its last value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> updateSupportCallbackAppointment = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdateSupportCallbackAppointmentMutation.Data(
        updateSupportCallbackAppointment = updateSupportCallbackAppointment
            ?: missingField(reader, "updateSupportCallbackAppointment")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateSupportCallbackAppointmentMutation.Data,
    ) {
      writer.name("updateSupportCallbackAppointment")
      StringAdapter.toJson(writer, customScalarAdapters, value.updateSupportCallbackAppointment)
    }
  }
}
