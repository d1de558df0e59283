/*
 * Reads a JSON object into SupportProductInfoFragment and writes one back. fromJson matches keys
 * against RESPONSE_NAMES in any order, stores each value in a local, then rejects the object if id
 * or label never appeared. toJson writes all four keys in a fixed order, nulls included.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object SupportProductInfoFragmentImpl_ResponseAdapter {
  object SupportProductInfoFragment :
      Adapter<com.elsavia.apollo.queries.fragment.SupportProductInfoFragment> {
    /**
     * Each name's index is its case number in fromJson, so reordering this list means reordering
     * the cases.
     */
    val RESPONSE_NAMES = listOf("brand", "id", "imageUrl", "label")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SupportProductInfoFragment {
      var brand: String? = null
      var id: String? = null
      var imageUrl: String? = null
      var label: String? = null
      while (true) {
        // Unknown keys are skipped and -1 ends the loop; if a key repeats, the later value
        // replaces the earlier one.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> brand = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // id and label use the non-null StringAdapter, while brand and imageUrl use the nullable
          // one.
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws, so both values are non-null at the constructor; for example
      // {"label":"X"} fails here at id.
      if (id == null) {
        missingField(reader, "id")
      }
      if (label == null) {
        missingField(reader, "label")
      }
      return com.elsavia.apollo.queries.fragment.SupportProductInfoFragment(
        brand = brand,
        id = id,
        imageUrl = imageUrl,
        label = label
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.SupportProductInfoFragment
    ) {
      // A null brand or imageUrl is written as an explicit JSON null, so every key is always
      // present.
      writer.name("brand")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.brand)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("imageUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
  }
}
