/*
 * Maps card expiry JSON to ExpiryCardInformationFragment and back. fromJson keeps month and year
 * as raw strings and reads isExpired as a nullable boolean; it does no date parsing and never
 * derives isExpired from the other two fields. The reader or writer must already be inside the
 * object.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ExpiryCardInformationFragmentImpl_ResponseAdapter {
  object ExpiryCardInformationFragment :
      Adapter<com.elsavia.apollo.queries.fragment.ExpiryCardInformationFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
      "month",
      "year",
      "isExpired"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.ExpiryCardInformationFragment {
      var month: String? = null
      var year: String? = null
      var isExpired: Boolean? = null
      // Keys may come in any order, and a repeat overwrites the prior value. Example:
      // {"isExpired":true} gives index 2 once, so the result has isExpired true and both month and
      // year null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> month = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> year = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> isExpired = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.elsavia.apollo.queries.fragment.ExpiryCardInformationFragment(
        month = month,
        year = year,
        isExpired = isExpired
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.ExpiryCardInformationFragment
    ) {
      // All three names are written, nulls included, in the fixed order month, year, isExpired.
      writer.name("month")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.month)
      writer.name("year")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.year)
      writer.name("isExpired")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isExpired)
    }
  }
}
