/*
 * Converts the product vendor fragment between JSON and its data class, reading its two fields in
 * any order and writing them back in a fixed order.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object ProductVendorFragmentImpl_ResponseAdapter {
  object ProductVendorFragment : Adapter<com.elsavia.apollo.queries.fragment.ProductVendorFragment> {
    /**
     * Positions are the indexes selectName returns: "vendorId" gives 0, and "vendorName" gives 1.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "vendorId",
      "vendorName"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.ProductVendorFragment {
      var _vendorId: Int? = null
      var _vendorName: String? = null
      // Loops until selectName reports no further listed name; a repeated key overwrites the
      // earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _vendorId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _vendorName = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // vendorId may stay null when absent, whereas a missing vendorName makes missingField throw.
      return com.elsavia.apollo.queries.fragment.ProductVendorFragment(
        vendorId = _vendorId,
        vendorName = _vendorName ?: missingField(reader, "vendorName")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.ProductVendorFragment
    ) {
      // vendorId is written even when null, as an explicit JSON null, and no object is opened or
      // closed here.
      writer.name("vendorId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.vendorId)
      writer.name("vendorName")
      StringAdapter.toJson(writer, customScalarAdapters, value.vendorName)
    }
  }
}
