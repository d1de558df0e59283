/*
 * Converts the warranty fragment between JSON and its data class by reading and writing three
 * nullable dates under the keys initial, extended and final, each through BLGLocalDateAdapter
 * wrapped with nullable(). fromJson fills locals as keys arrive and builds the object once the key
 * loop ends; toJson writes the same three keys in a fixed order.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGLocalDateAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable

object DeviceWarrantyFragmentImpl_ResponseAdapter {
  object DeviceWarrantyFragment : Adapter<com.elsavia.apollo.queries.fragment.DeviceWarrantyFragment> {
    val RESPONSE_NAMES: List<String> = listOf("initial", "extended", "final")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.DeviceWarrantyFragment {
      var _initial: elsavia.network.adapters.BLGLocalDate? = null
      var _extended: elsavia.network.adapters.BLGLocalDate? = null
      var _final: elsavia.network.adapters.BLGLocalDate? = null

      // selectName gives the key's position in RESPONSE_NAMES, so index 1 stores into _extended;
      // any result outside 0 to 2 ends the loop, and a date whose key never appears stays null
      // rather than failing.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _initial = BLGLocalDateAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> _extended = BLGLocalDateAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> _final = BLGLocalDateAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return com.elsavia.apollo.queries.fragment.DeviceWarrantyFragment(
        initial = _initial,
        extended = _extended,
        final = _final
      )
    }

    /**
     * All three keys are written even when a date is null, because nullable() emits a JSON null
     * for it.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.DeviceWarrantyFragment) {
      writer.name("initial")
      BLGLocalDateAdapter.nullable().toJson(writer, customScalarAdapters, value.initial)
      writer.name("extended")
      BLGLocalDateAdapter.nullable().toJson(writer, customScalarAdapters, value.extended)
      writer.name("final")
      BLGLocalDateAdapter.nullable().toJson(writer, customScalarAdapters, value.final)
    }
  }
}
