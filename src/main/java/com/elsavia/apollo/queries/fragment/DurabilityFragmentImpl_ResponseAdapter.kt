/*
 * Reads and writes DurabilityFragment JSON. It matches the image and pdf keys by index in any
 * order and builds the data class once selectName no longer returns a listed index.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object DurabilityFragmentImpl_ResponseAdapter {
  object DurabilityFragment : Adapter<com.elsavia.apollo.queries.fragment.DurabilityFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
      "image",
      "pdf"
    )

    /**
     * The image key must be present, or missingField raises an error. pdf may be absent or JSON
     * null and then stays null, so {"image":"x"} yields image x and pdf null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.DurabilityFragment {
      var image: String? = null
      var pdf: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> image = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> pdf = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.elsavia.apollo.queries.fragment.DurabilityFragment(
        image = image ?: missingField(reader, "image"),
        pdf = pdf
      )
    }

    /**
     * Writes both keys every time, with pdf as JSON null when it is null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.DurabilityFragment
    ) {
      writer.name("image")
      StringAdapter.toJson(writer, customScalarAdapters, value.image)
      writer.name("pdf")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.pdf)
    }
  }
}
