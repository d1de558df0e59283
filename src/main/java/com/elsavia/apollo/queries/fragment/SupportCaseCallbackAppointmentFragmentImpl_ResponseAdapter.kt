/*
 * Converts SupportCaseCallbackAppointmentFragment to and from JSON. fromJson reads isUpdatable and
 * id in any order and then builds the value, and toJson writes both fields back.
 */
@file:Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")

package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object SupportCaseCallbackAppointmentFragmentImpl_ResponseAdapter {
  object SupportCaseCallbackAppointmentFragment : Adapter<com.elsavia.apollo.queries.fragment.SupportCaseCallbackAppointmentFragment> {
    /**
     * These indexes match the when branches in fromJson: 0 is isUpdatable and 1 is id.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "isUpdatable",
      "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.SupportCaseCallbackAppointmentFragment {
      var isUpdatable: Boolean? = null
      var id: String? = null
      // Ends at the first selectName result other than 0 or 1; a repeated key overwrites the
      // earlier value.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isUpdatable = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A key that was never read leaves its variable null and sends it to missingField.
      return com.elsavia.apollo.queries.fragment.SupportCaseCallbackAppointmentFragment(
        isUpdatable = isUpdatable ?: missingField(reader, "isUpdatable"),
        id = id ?: missingField(reader, "id")
      )
    }

    /**
     * Emits the pairs inside an object that the caller has already opened.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.SupportCaseCallbackAppointmentFragment) {
      writer.name("isUpdatable")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isUpdatable)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
