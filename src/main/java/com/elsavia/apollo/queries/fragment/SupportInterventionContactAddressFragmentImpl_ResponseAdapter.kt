/*
 * Converts the address fragment to and from JSON. fromJson matches each field name against
 * RESPONSE_NAMES by index and reads the value as a nullable string. toJson writes the six fields
 * back in the same order. The object keeps no state beyond the fixed name list.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object SupportInterventionContactAddressFragmentImpl_ResponseAdapter {
  object SupportInterventionContactAddressFragment :
      Adapter<com.elsavia.apollo.queries.fragment.SupportInterventionContactAddressFragment> {
    /**
     * Each name's index here is the branch number in fromJson's when, so reordering this list
     * without reordering the branches would put values into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("address", "city", "complement1", "complement2",
        "countryCode", "postalCode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SupportInterventionContactAddressFragment {
      var _address: String? = null
      var _city: String? = null
      var _complement1: String? = null
      var _complement2: String? = null
      var _countryCode: String? = null
      var _postalCode: String? = null
      // Any index outside 0..5 ends the loop, so fields not read by then stay null; for example, a
      // reader at "city" yields 1 and fills _city.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _address = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _complement1 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _complement2 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _countryCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _postalCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A field whose name never appeared, or whose value was null, reaches the constructor as
      // null; a repeated name keeps the last value read.
      return com.elsavia.apollo.queries.fragment.SupportInterventionContactAddressFragment(
        address = _address,
        city = _city,
        complement1 = _complement1,
        complement2 = _complement2,
        countryCode = _countryCode,
        postalCode = _postalCode
      )
    }

    /**
     * Writes every field, with null values written as JSON null, and opens no object itself, so it
     * must run inside an object the caller has begun.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.SupportInterventionContactAddressFragment
    ) {
      writer.name("address")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.address)

      writer.name("city")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)

      writer.name("complement1")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.complement1)

      writer.name("complement2")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.complement2)

      writer.name("countryCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.countryCode)

      writer.name("postalCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.postalCode)
    }
  }
}
