/*
 * Parses and writes the response of the home-intervention appointment mutation. Data holds one
 * object, and that object's adapter reads "__typename" and then rewinds the same JSON so that the
 * intake-state fragment adapter can read its own fields from it. Because of that second pass, the
 * object adapter is used buffered through obj(true). When writing, the typename and the fragment's
 * fields go into the same JSON object.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.SubmitSupportHomeInterventionAppointmentMutation
import com.elsavia.apollo.queries.fragment.SupportInterventionIntakeStateFragmentImpl_ResponseAdapter

object SubmitSupportHomeInterventionAppointmentMutation_ResponseAdapter {

  object Data : Adapter<SubmitSupportHomeInterventionAppointmentMutation.Data> {
    val RESPONSE_NAMES = listOf("submitSupportHomeInterventionAppointment")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitSupportHomeInterventionAppointmentMutation.Data {
      var _submitSupportHomeInterventionAppointment: SubmitSupportHomeInterventionAppointmentMutation.SubmitSupportHomeInterventionAppointment? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) first buffers the whole nested object, which lets the inner adapter call
          // reader.rewind() and read it a second time.
          0 -> _submitSupportHomeInterventionAppointment = SubmitSupportHomeInterventionAppointment.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without "submitSupportHomeInterventionAppointment" leaves the variable null,
      // and missingField then fails the parse.
      return SubmitSupportHomeInterventionAppointmentMutation.Data(
        submitSupportHomeInterventionAppointment = _submitSupportHomeInterventionAppointment ?: missingField(reader, "submitSupportHomeInterventionAppointment")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitSupportHomeInterventionAppointmentMutation.Data) {
      writer.name("submitSupportHomeInterventionAppointment")
      // The same buffered wrapper is used for writing, so the typename and the fragment fields end
      // up inside one nested object under this name.
      SubmitSupportHomeInterventionAppointment.obj(true).toJson(writer, customScalarAdapters, value.submitSupportHomeInterventionAppointment)
    }
  }

  /**
   * Builds the nested object from two passes over the same JSON: a pass for "__typename" and a
   * pass for the fragment's fields.
   */
  object SubmitSupportHomeInterventionAppointment :
      Adapter<SubmitSupportHomeInterventionAppointmentMutation.SubmitSupportHomeInterventionAppointment> {
    val RESPONSE_NAMES = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitSupportHomeInterventionAppointmentMutation.SubmitSupportHomeInterventionAppointment {
      var __typename: String? = null
      while (true) {
        // For example, with {"__typename": "T", "x": 1}, "__typename" yields 0 and is stored, and
        // "x" yields a non-zero result, which stops this first pass.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment fields
      reader.rewind()
      // The fragment adapter starts from the beginning of the object after the rewind, so it sees
      // every key, including ones this loop stopped at.
      val supportInterventionIntakeStateFragment =
          SupportInterventionIntakeStateFragmentImpl_ResponseAdapter.SupportInterventionIntakeStateFragment.fromJson(reader, customScalarAdapters)

      // A missing "__typename" fails the parse, but only after the fragment pass has already run.
      return SubmitSupportHomeInterventionAppointmentMutation.SubmitSupportHomeInterventionAppointment(
        __typename = __typename ?: missingField(reader, "__typename"),
        supportInterventionIntakeStateFragment = supportInterventionIntakeStateFragment
      )
    }

    /**
     * Writes the fields flat, with "__typename" and then the fragment's fields as siblings in the
     * object that the obj wrapper opened.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitSupportHomeInterventionAppointmentMutation.SubmitSupportHomeInterventionAppointment) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment adapter adds its fields directly to the current object rather than to a
      // nested one.
      SupportInterventionIntakeStateFragmentImpl_ResponseAdapter.SupportInterventionIntakeStateFragment.toJson(writer, customScalarAdapters, value.supportInterventionIntakeStateFragment)
    }
  }
}
