/*
 * Reads and writes StoreAddressFragment JSON as an Apollo adapter, matching the four address
 * fields by name in any order.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object StoreAddressFragmentImpl_ResponseAdapter {
  object StoreAddressFragment : Adapter<com.elsavia.apollo.queries.fragment.StoreAddressFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
      "departmentName",
      "placeName",
      "postalCode",
      "street"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.StoreAddressFragment {
      // Each stays null unless its name appears. Because every field is nullable, an address with
      // none of them still yields an object with all four fields null rather than failing.
      var departmentName: String? = null
      var placeName: String? = null
      var postalCode: String? = null
      var street: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> departmentName =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> placeName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> postalCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> street = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // There are no missingField checks here, so an absent field and an explicit JSON null end up
      // the same.
      return com.elsavia.apollo.queries.fragment.StoreAddressFragment(
        departmentName = departmentName,
        placeName = placeName,
        postalCode = postalCode,
        street = street
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.StoreAddressFragment
    ) {
      // Every name is written even when its value is null, so the output always carries all four
      // keys, with nulls written through NullableStringAdapter.
      writer.name("departmentName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.departmentName)
      writer.name("placeName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.placeName)
      writer.name("postalCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.postalCode)
      writer.name("street")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.street)
    }
  }
}
