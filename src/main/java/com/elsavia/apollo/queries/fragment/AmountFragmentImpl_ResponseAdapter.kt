/*
 * Converts AmountFragment to and from JSON. fromJson gathers both fields in whatever order they
 * arrive and then requires each one. toJson writes them back as value then currencyCode into an
 * object that is already open.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object AmountFragmentImpl_ResponseAdapter {
  object AmountFragment : Adapter<com.elsavia.apollo.queries.fragment.AmountFragment> {
    val RESPONSE_NAMES: List<String> = listOf("value", "currencyCode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.AmountFragment {
      // These are nullable while reading so that an absent field can be detected, even though the
      // data class holds non-null values.
      var value: Double? = null
      var currencyCode: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = DoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> currencyCode = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, {"currencyCode":"EUR","value":12.5} yields AmountFragment(12.5, "EUR"), while
      // dropping either key makes missingField throw.
      return com.elsavia.apollo.queries.fragment.AmountFragment(
        value = value ?: missingField(reader, "value"),
        currencyCode = currencyCode ?: missingField(reader, "currencyCode")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.AmountFragment
    ) {
      writer.name("value")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("currencyCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.currencyCode)
    }
  }
}
