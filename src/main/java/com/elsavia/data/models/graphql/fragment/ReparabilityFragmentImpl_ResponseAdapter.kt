/*
 * Reads and writes ReparabilityFragment as a flat JSON object with image and pdf keys. It reads
 * them in any order and always writes image first.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object ReparabilityFragmentImpl_ResponseAdapter {
  object ReparabilityFragment : Adapter<com.elsavia.data.models.graphql.fragment.ReparabilityFragment> {
    val RESPONSE_NAMES: List<String> = listOf("image", "pdf")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.elsavia.data.models.graphql.fragment.ReparabilityFragment {
      var _image: String? = null
      // This stays null both when pdf is absent and when it is JSON null, so the two cases end up
      // the same.
      var _pdf: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _image = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _pdf = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only image is checked, because missingField throws and a null pdf is allowed.
      if (_image == null) {
        missingField(reader, "image")
      }
      return com.elsavia.data.models.graphql.fragment.ReparabilityFragment(
        image = _image,
        pdf = _pdf
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.ReparabilityFragment,
    ) {
      writer.name("image")
      StringAdapter.toJson(writer, customScalarAdapters, value.image)
      // The pdf key is always written, as null when there is no value, so an absent key comes back
      // as an explicit null.
      writer.name("pdf")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.pdf)
    }
  }
}
