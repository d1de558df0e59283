/*
 * Reads and writes the repair bonus product fragment, whose name and brand are both required
 * strings. fromJson stores each value by the index selectName returns into RESPONSE_NAMES, then
 * builds the data class. toJson writes name and then brand into an object the caller has already
 * opened.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object InsuranceContractRepairBonusProductFragmentImpl_ResponseAdapter {
  object InsuranceContractRepairBonusProductFragment :
      Adapter<com.elsavia.apollo.queries.fragment.InsuranceContractRepairBonusProductFragment> {
    /**
     * Index 0 feeds _name and index 1 feeds _brand in fromJson, so this order and the branches
     * must change together.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "name",
        "brand"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.InsuranceContractRepairBonusProductFragment {
      var _name: String? = null
      var _brand: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _brand = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws if either key never appeared, so a product without name or brand fails
      // instead of being built partly. Arguments run in order, so a missing name is reported
      // first.
      return com.elsavia.apollo.queries.fragment.InsuranceContractRepairBonusProductFragment(
          name = _name ?: missingField(reader, "name"),
          brand = _brand ?: missingField(reader, "brand")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.InsuranceContractRepairBonusProductFragment,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("brand")
      StringAdapter.toJson(writer, customScalarAdapters, value.brand)
    }
  }
}
