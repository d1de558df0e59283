/*
 * Reads and writes LightPurchaseProductFragment as JSON name/value pairs. fromJson collects the
 * five fields by the index that selectName returns, then builds the object, checking only the two
 * non-null fields. toJson writes all five fields in list order, nulls included. The item adapter's
 * Product calls fromJson after rewinding and toJson after writing __typename, so the same object
 * also holds that name.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object LightPurchaseProductFragmentImpl_ResponseAdapter {
  object LightPurchaseProductFragment : Adapter<com.elsavia.data.models.graphql.fragment.LightPurchaseProductFragment> {
    val RESPONSE_NAMES: List<String> = listOf("typology", "reference", "commercialLabel", "image",
        "conditionLabel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.LightPurchaseProductFragment {
      var typology: String? = null
      var reference: String? = null
      var commercialLabel: String? = null
      var image: String? = null
      var conditionLabel: String? = null

      // Stops when selectName returns an index outside 0..4; a field that is never seen stays
      // null.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typology = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> reference = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> commercialLabel = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> conditionLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // typology, image and conditionLabel pass through as read, so an absent key and an explicit
      // JSON null both give null. A missing reference or commercialLabel makes missingField raise
      // an error.
      return com.elsavia.data.models.graphql.fragment.LightPurchaseProductFragment(
          typology = typology,
          reference = reference ?: missingField(reader, "reference"),
          commercialLabel = commercialLabel ?: missingField(reader, "commercialLabel"),
          image = image,
          conditionLabel = conditionLabel
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.LightPurchaseProductFragment
    ) {
      // The nullable adapters write JSON null for null values, so toJson always emits all five
      // keys.
      writer.name("typology")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.typology)
      writer.name("reference")
      StringAdapter.toJson(writer, customScalarAdapters, value.reference)
      writer.name("commercialLabel")
      StringAdapter.toJson(writer, customScalarAdapters, value.commercialLabel)
      writer.name("image")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
      writer.name("conditionLabel")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.conditionLabel)
    }
  }
}
