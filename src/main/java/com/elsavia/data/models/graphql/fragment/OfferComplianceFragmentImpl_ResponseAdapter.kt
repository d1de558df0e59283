/*
 * Converts a JSON object with the string fields "subtitle", "title" and "value" to and from an
 * OfferComplianceFragment. fromJson collects the three fields in any order. It then raises
 * missingField for the first absent one, checking subtitle, title and value in that order. toJson
 * writes them back in that same fixed order.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object OfferComplianceFragmentImpl_ResponseAdapter {
  object OfferComplianceFragment:
      Adapter<com.elsavia.data.models.graphql.fragment.OfferComplianceFragment> {
    /**
     * Indices 0, 1 and 2 from selectName select subtitle, title and value, so reordering this list
     * means reordering the branches too.
     */
    val RESPONSE_NAMES: List<String> = listOf("subtitle", "title", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.OfferComplianceFragment {
      var _subtitle: String? = null
      var _title: String? = null
      var _value: String? = null
      loop@ while(true) {
        // If a key appears twice, the later value replaces the earlier one.
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _subtitle = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      if (_subtitle == null) {
        missingField(reader, "subtitle")
      }
      if (_title == null) {
        missingField(reader, "title")
      }
      if (_value == null) {
        missingField(reader, "value")
      }
      return com.elsavia.data.models.graphql.fragment.OfferComplianceFragment(
        subtitle = _subtitle,
        title = _title,
        value = _value
      )
    }

    /**
     * Writes only names and values; the enclosing object's begin and end are left to the caller.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.OfferComplianceFragment
    ) {
      writer.name("subtitle")
      StringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
