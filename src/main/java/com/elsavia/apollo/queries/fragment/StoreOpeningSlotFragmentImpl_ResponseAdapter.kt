/*
 * Reads and writes the "from" and "to" times of one opening slot, converting each through
 * BLGLocalTimeAdapter. fromJson collects the two fields in any order and builds a
 * StoreOpeningSlotFragment only when both are present. toJson writes them back as "from" then
 * "to".
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGLocalTime
import elsavia.network.adapters.BLGLocalTimeAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object StoreOpeningSlotFragmentImpl_ResponseAdapter {
  object StoreOpeningSlotFragment :
      Adapter<com.elsavia.apollo.queries.fragment.StoreOpeningSlotFragment> {
    val RESPONSE_NAMES: List<String> = listOf("from", "to")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.StoreOpeningSlotFragment {
      // These locals hold each value until the loop ends; null means that field has not been read
      // yet.
      var _from: BLGLocalTime? = null
      var _to: BLGLocalTime? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _from = BLGLocalTimeAdapter.fromJson(reader, customScalarAdapters)
          1 -> _to = BLGLocalTimeAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If either name is absent, missingField raises an error for the first missing one, checking
      // "from" before "to".
      return com.elsavia.apollo.queries.fragment.StoreOpeningSlotFragment(
        from = _from ?: missingField(reader, "from"),
        to = _to ?: missingField(reader, "to")
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.StoreOpeningSlotFragment,
    ) {
      writer.name("from")
      BLGLocalTimeAdapter.toJson(writer, customScalarAdapters, value.from)
      writer.name("to")
      BLGLocalTimeAdapter.toJson(writer, customScalarAdapters, value.to)
    }
  }
}
