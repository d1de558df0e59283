/*
 * Converts contact action fragments between JSON fields and objects. It reads or writes only label
 * and value, inside an object the caller has already opened.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object ContactActionFragmentImpl_ResponseAdapter {

  object ContactActionFragment : Adapter<com.elsavia.apollo.queries.fragment.ContactActionFragment> {
    /**
     * Positions match the when branches below: 0 reads label and 1 reads value.
     */
    val RESPONSE_NAMES: List<String> = listOf("label", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.ContactActionFragment {
      var _label: String? = null
      var _value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // label goes through the nullable adapter, so a JSON null or an absent key both leave it
          // null without failing.
          0 -> _label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.elsavia.apollo.queries.fragment.ContactActionFragment(
          _label, 
          _value ?: missingField(reader, "value")
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.ContactActionFragment,
    ) {
      writer.name("label")
      // label is always written, as a JSON null when it is null, so the output always holds both
      // keys.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
