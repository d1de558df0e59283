/*
 * Reads and writes AmountFragment JSON made of a currency code and a double value. fromJson
 * collects the fields in any order into nullable locals and then requires both of them. toJson
 * writes them in the fixed order currencyCode then value, inside an object that the caller opens
 * and closes.
 */
package com.elsavia.catalog.models.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object AmountFragmentImpl_ResponseAdapter {
  public object AmountFragment : Adapter<com.elsavia.catalog.models.graphql.fragment.AmountFragment> {
    /**
     * These positions are the indexes selectName returns, and the when branches below depend on
     * them.
     */
    public val RESPONSE_NAMES: List<String> = listOf("currencyCode", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.AmountFragment {
      var _currencyCode: String? = null
      var _value: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _currencyCode = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _value = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If either field never appeared, its !! throws NullPointerException instead of building a
      // partial amount.
      return com.elsavia.catalog.models.graphql.fragment.AmountFragment(
        currencyCode = _currencyCode!!,
        value = _value!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.AmountFragment
    ) {
      writer.name("currencyCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.currencyCode)

      writer.name("value")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
