/*
 * Converts OrderStatusFragment to and from Apollo JSON. fromJson gathers code and label from the
 * object the caller has opened into nullable locals, then insists on both before it builds the
 * data class. toJson writes them back, code first, through the non-null int and string adapters.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object OrderStatusFragmentImpl_ResponseAdapter {
  object OrderStatusFragment : Adapter<com.elsavia.data.models.graphql.fragment.OrderStatusFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
      "code",
      "label"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.OrderStatusFragment {
      var _code: Int? = null
      var _label: String? = null
      // Index 0 fills code and 1 fills label; a repeated key keeps its last value, and any other
      // result ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _code = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _label = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A key that never appeared fails the parse through missingField; e.g. {"code":3} fails on
      // label rather than producing an empty one.
      return com.elsavia.data.models.graphql.fragment.OrderStatusFragment(
        code = _code ?: missingField(reader, "code"),
        label = _label ?: missingField(reader, "label")
      )
    }

    /**
     * Emits only the two name/value pairs, so the caller opens and closes the enclosing object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.OrderStatusFragment,
    ) {
      writer.name("code")
      IntAdapter.toJson(writer, customScalarAdapters, value.code)

      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
  }
}
