/*
 * Converts OrderStateFragment to and from Apollo JSON. fromJson collects event and enabled from
 * the object the caller has opened into nullable locals, then requires both before it builds the
 * data class. toJson writes the two fields back in the same order with the non-null string and
 * boolean adapters.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object OrderStateFragmentImpl_ResponseAdapter {
  object OrderStateFragment : Adapter<com.elsavia.data.models.graphql.fragment.OrderStateFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
      "event",
      "enabled"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.OrderStateFragment {
      var _event: String? = null
      var _enabled: Boolean? = null
      // Index 0 fills event and 1 fills enabled; a repeated key keeps its last value, and any
      // other result ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _event = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _enabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField fails the parse for a key that never appeared; e.g. {"event":"cancel"} fails
      // on enabled instead of defaulting it to false.
      return com.elsavia.data.models.graphql.fragment.OrderStateFragment(
        event = _event ?: missingField(reader, "event"),
        enabled = _enabled ?: missingField(reader, "enabled")
      )
    }

    /**
     * Emits only the two name/value pairs, so the caller opens and closes the enclosing object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.OrderStateFragment,
    ) {
      writer.name("event")
      StringAdapter.toJson(writer, customScalarAdapters, value.event)

      writer.name("enabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
    }
  }
}
