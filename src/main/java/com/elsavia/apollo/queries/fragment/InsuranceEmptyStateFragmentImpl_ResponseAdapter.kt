/*
 * Converts the empty-state fragment between JSON and its data class. Only title is required; the
 * other three strings may be absent or null.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

@Suppress(
  "RemoveRedundantQualifierName",
  "UnnecessaryQualifier",
  "UnnecessaryVariable",
)
object InsuranceEmptyStateFragmentImpl_ResponseAdapter {
  object InsuranceEmptyStateFragment: Adapter<com.elsavia.apollo.queries.fragment.InsuranceEmptyStateFragment> {
    /**
     * Each name's position is the number matched in the when branches of fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "title",
      "subText",
      "urlImage",
      "urlRedirection",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.InsuranceEmptyStateFragment {
      // Example: {"title":"T"} yields subText, urlImage and urlRedirection as null. An object
      // without title makes missingField throw when the result is built.
      var title: String? = null
      var subText: String? = null
      var urlImage: String? = null
      var urlRedirection: String? = null
      // Keys may arrive in any order. Any selectName result outside 0 to 3 ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // title is read with the non-null StringAdapter. The other three use
          // NullableStringAdapter, which also accepts a JSON null.
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> subText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> urlImage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> urlRedirection = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.elsavia.apollo.queries.fragment.InsuranceEmptyStateFragment(
        title = title ?: missingField(reader, "title"), 
        subText = subText, 
        urlImage = urlImage, 
        urlRedirection = urlRedirection
      )
    }

    /**
     * Writes all four keys in list order, nulls included. It does not open or close the
     * surrounding object itself.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.InsuranceEmptyStateFragment,
    ) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("subText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subText)

      writer.name("urlImage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.urlImage)

      writer.name("urlRedirection")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.urlRedirection)
    }
  }
}
