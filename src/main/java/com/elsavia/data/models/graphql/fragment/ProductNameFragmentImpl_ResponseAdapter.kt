/*
 * Reads and writes the four ProductNameFragment fields as flat JSON keys, with no included
 * fragment and so no rewind. The loop collects whichever listed keys appear. A required key that
 * is missing causes a failure only when the model is built.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

public object ProductNameFragmentImpl_ResponseAdapter {
  public object ProductNameFragment : Adapter<com.elsavia.data.models.graphql.fragment.ProductNameFragment> {
    /**
     * Indices 0 to 3 here are the when branches in fromJson; only pseudoCategory is read with the
     * nullable string adapter.
     */
    public val RESPONSE_NAMES: List<String> = listOf("pseudoCategory", "brand", "refCom", "commercialLabel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.ProductNameFragment {
      var pseudoCategory: String? = null
      var brand: String? = null
      var refCom: String? = null
      var commercialLabel: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> pseudoCategory = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> brand = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> refCom = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> commercialLabel = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If brand, refCom or commercialLabel was never seen, missingField throws for the first
      // absent one in argument order; for example, JSON with only brand and refCom fails on
      // commercialLabel.
      return com.elsavia.data.models.graphql.fragment.ProductNameFragment(
        pseudoCategory = pseudoCategory,
        brand = brand ?: missingField(reader, "brand"),
        refCom = refCom ?: missingField(reader, "refCom"),
        commercialLabel = commercialLabel ?: missingField(reader, "commercialLabel")
      )
    }

    /**
     * Writes pseudoCategory even when it is null, so the output always has all four keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.ProductNameFragment) {
      writer.name("pseudoCategory")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.pseudoCategory)
      writer.name("brand")
      StringAdapter.toJson(writer, customScalarAdapters, value.brand)
      writer.name("refCom")
      StringAdapter.toJson(writer, customScalarAdapters, value.refCom)
      writer.name("commercialLabel")
      StringAdapter.toJson(writer, customScalarAdapters, value.commercialLabel)
    }
  }
}
