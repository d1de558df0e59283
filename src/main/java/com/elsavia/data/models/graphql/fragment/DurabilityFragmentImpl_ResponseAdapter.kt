/*
 * Converts DurabilityFragment to and from JSON, reading image and pdf by their index in
 * RESPONSE_NAMES. Only image is required, and toJson always writes both keys.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

public object DurabilityFragmentImpl_ResponseAdapter {
  public object DurabilityFragment : Adapter<com.elsavia.data.models.graphql.fragment.DurabilityFragment> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "image",
      "pdf"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.DurabilityFragment {
      var image: String? = null
      var pdf: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> image = StringAdapter.fromJson(reader, customScalarAdapters)
          // NullableStringAdapter accepts a JSON null for pdf.
          1 -> pdf = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (image == null) {
        missingField(reader, "image")
      }
      // pdf has no missingField check, so an absent key and an explicit null both leave it null.
      return com.elsavia.data.models.graphql.fragment.DurabilityFragment(
        image = image,
        pdf = pdf
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.DurabilityFragment,
    ) {
      writer.name("image")
      StringAdapter.toJson(writer, customScalarAdapters, value.image)
      writer.name("pdf")
      // A null pdf is written as an explicit JSON null, so the key is present on output even when
      // it was absent on input.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.pdf)
    }
  }
}
