/*
 * Reads and writes the required isUpdatable and id fields of a home intervention appointment; the
 * Appointment adapter calls fromJson after rewinding its buffered object.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

@Suppress(
  "NAME_SHADOWING",
  "ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "LocalVariableEntityName",
  "RemoveExplicitTypeArguments",
)
object SupportCaseHomeInterventionAppointmentFragmentImpl_ResponseAdapter {
  object SupportCaseHomeInterventionAppointmentFragment : Adapter<com.elsavia.apollo.queries.fragment.SupportCaseHomeInterventionAppointmentFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
        "isUpdatable", 
        "id",
    )

    /**
     * After that rewind the object still holds __typename, which selectName skips like any
     * unlisted name.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.SupportCaseHomeInterventionAppointmentFragment {
      var _isUpdatable: Boolean? = null
      var _id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _isUpdatable = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // false is a valid isUpdatable value; only its absence reaches missingField, so an object
      // with "id" but no "isUpdatable" throws here.
      return com.elsavia.apollo.queries.fragment.SupportCaseHomeInterventionAppointmentFragment(
        isUpdatable = _isUpdatable ?: missingField(reader, "isUpdatable"),
        id = _id ?: missingField(reader, "id")
      )
    }

    /**
     * Writes only the two pairs, no beginObject, so from Appointment.toJson they follow __typename
     * in the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.elsavia.apollo.queries.fragment.SupportCaseHomeInterventionAppointmentFragment) {
      writer.name("isUpdatable")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isUpdatable)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
