/*
 * Converts ProductNameFragment to and from JSON with Apollo's streaming reader and writer.
 * fromJson accepts the fields in any order by matching each name against RESPONSE_NAMES, then
 * checks that the three non-null strings arrived before building the object. toJson writes all
 * four fields in one fixed order.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object ProductNameFragmentImpl_ResponseAdapter {
  object ProductNameFragment : Adapter<com.elsavia.apollo.queries.fragment.ProductNameFragment> {
    /**
     * selectName returns an index into this list, so the order here must match the when branches 0
     * to 3.
     */
    val RESPONSE_NAMES: List<String> = listOf("pseudoCategory", "brand", "refCom", "commercialLabel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.ProductNameFragment {
      var pseudoCategory: String? = null
      var brand: String? = null
      var refCom: String? = null
      var commercialLabel: String? = null

      // Any index outside 0 to 3 ends the loop, so reading stops once selectName no longer matches
      // one of these names.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> pseudoCategory = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> brand = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> refCom = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> commercialLabel = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A required field absent from the JSON stays null; missingField raises an error, so the !!
      // below only ever sees values that were set.
      if (brand == null) {
        missingField(reader, "brand")
      }
      if (refCom == null) {
        missingField(reader, "refCom")
      }
      if (commercialLabel == null) {
        missingField(reader, "commercialLabel")
      }
      return com.elsavia.apollo.queries.fragment.ProductNameFragment(
          pseudoCategory = pseudoCategory,
          brand = brand!!,
          refCom = refCom!!,
          commercialLabel = commercialLabel!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.ProductNameFragment
    ) {
      // A null pseudoCategory is still written, as an explicit JSON null.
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
