/*
 * Reads and writes DeliveryAddressFragment as a flat JSON object of seven nullable strings.
 * fromJson collects whichever listed keys appear and leaves the rest null, while toJson writes all
 * seven keys in a fixed order. Nothing here rewinds the reader or needs __typename.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.NullableStringAdapter

object DeliveryAddressFragmentImpl_ResponseAdapter {
  object DeliveryAddressFragment : Adapter<com.elsavia.data.models.graphql.fragment.DeliveryAddressFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.DeliveryAddressFragment {
      // Every field defaults to null, so an object holding only email yields a fragment with the
      // other six fields null; no field is required, so a missing key never stops parsing.
      var givenName: String? = null
      var familyName: String? = null
      var email: String? = null
      var phoneNumber: String? = null
      var streetAddress: String? = null
      var postalCode: String? = null
      var addressLocality: String? = null
      while (true) {
        // Branch numbers are positions in RESPONSE_NAMES: "postalCode" is at index 5 and sets
        // postalCode. A result outside 0 to 6 ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> givenName = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> familyName = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          2 -> email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> phoneNumber = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          4 -> streetAddress = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          5 -> postalCode = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          6 -> addressLocality = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.elsavia.data.models.graphql.fragment.DeliveryAddressFragment(
        givenName = givenName,
        familyName = familyName,
        email = email,
        phoneNumber = phoneNumber,
        streetAddress = streetAddress,
        postalCode = postalCode,
        addressLocality = addressLocality
      )
    }

    /**
     * Writes into an object that is already open; every key is emitted even when its value is
     * null, so a key absent on input comes back as an explicit JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.DeliveryAddressFragment
    ) {
      writer.name("givenName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.givenName)
      writer.name("familyName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.familyName)
      writer.name("email")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
      writer.name("phoneNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
      writer.name("streetAddress")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.streetAddress)
      writer.name("postalCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.postalCode)
      writer.name("addressLocality")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.addressLocality)
    }

    /**
     * The order must stay aligned with the when branches; inserting a name shifts every later
     * index.
     */
    val RESPONSE_NAMES: List<String> = listOf("givenName", "familyName", "email",
        "phoneNumber", "streetAddress", "postalCode", "addressLocality")
  }
}
