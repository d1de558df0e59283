/*
 * Maps DeliveryAddressFragment to and from the fields of a JSON object. fromJson fills nine
 * nullable locals by matching each key's index in RESPONSE_NAMES, then builds the value with no
 * required-field check, so an empty object yields a fragment whose fields are all null. toJson
 * writes all nine keys in list order, nulls included, inside an object the caller has already
 * opened.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Serializes and deserializes [com.elsavia.apollo.queries.fragment.DeliveryAddressFragment] from json.
 */
object DeliveryAddressFragmentImpl_ResponseAdapter {
  object DeliveryAddressFragment : Adapter<com.elsavia.apollo.queries.fragment.DeliveryAddressFragment> {
    /**
     * Each position is the index that the when in fromJson maps to a field; for example, index 3
     * is email, so inserting a name here shifts every later branch.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "addressCountry",
      "addressLocality",
      "cityCode",
      "email",
      "familyName",
      "givenName",
      "phoneNumber",
      "postalCode",
      "streetAddress"
    )


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.DeliveryAddressFragment {
      var addressCountry: String? = null
      var addressLocality: String? = null
      var cityCode: String? = null
      var email: String? = null
      var familyName: String? = null
      var givenName: String? = null
      var phoneNumber: String? = null
      var postalCode: String? = null
      var streetAddress: String? = null
      // The loop stops at the first selectName result outside 0 to 8, and a repeated key
      // overwrites its earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter accepts JSON null, so an explicit null and a missing key both
          // leave the field null.
          0 -> addressCountry = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> addressLocality = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> cityCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> familyName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> givenName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> phoneNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> postalCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> streetAddress = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Absent and null keys cannot be told apart here; for example, {"email": null} and {} give
      // equal fragments.
      return com.elsavia.apollo.queries.fragment.DeliveryAddressFragment(
        addressCountry = addressCountry,
        addressLocality = addressLocality,
        cityCode = cityCode,
        email = email,
        familyName = familyName,
        givenName = givenName,
        phoneNumber = phoneNumber,
        postalCode = postalCode,
        streetAddress = streetAddress
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.DeliveryAddressFragment
    ) {
      // Every key is written even when its value is null, so a fragment read from {} serializes
      // back to nine null entries.
      writer.name("addressCountry")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.addressCountry)

      writer.name("addressLocality")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.addressLocality)

      writer.name("cityCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cityCode)

      writer.name("email")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)

      writer.name("familyName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.familyName)

      writer.name("givenName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.givenName)

      writer.name("phoneNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)

      writer.name("postalCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.postalCode)

      writer.name("streetAddress")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.streetAddress)
    }
  }
}
