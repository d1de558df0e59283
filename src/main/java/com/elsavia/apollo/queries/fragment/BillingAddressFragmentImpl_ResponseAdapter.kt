/*
 * Converts BillingAddressFragment to and from streamed JSON through the Apollo adapter API.
 * fromJson matches each incoming name against RESPONSE_NAMES, decodes its value with the string or
 * nullable-string adapter and builds the data class after the loop ends. toJson writes the fields
 * back in the same order. Neither method opens or closes the JSON object, so the caller must place
 * the reader or writer inside it.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object BillingAddressFragmentImpl_ResponseAdapter {
  object BillingAddressFragment :
      Adapter<com.elsavia.apollo.queries.fragment.BillingAddressFragment> {
    /**
     * fromJson maps selectName's index to a field by position, so index 4 must stay "country";
     * reordering this list without changing the when branches would store values in the wrong
     * fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("city", "companyCategory", "companyName",
        "companyType", "country", "familyName", "givenName", "postalCode", "streetAddress")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.BillingAddressFragment {
      // Each local starts null, so a required value that is still null after the loop means its
      // key never appeared.
      var _city: String? = null
      var _companyCategory: String? = null
      var _companyName: String? = null
      var _companyType: String? = null
      var _country: String? = null
      var _familyName: String? = null
      var _givenName: String? = null
      var _postalCode: String? = null
      var _streetAddress: String? = null
      // Any selectName result other than 0 to 8 ends the loop, and a key seen twice keeps its last
      // value.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _city = StringAdapter.fromJson(reader, customScalarAdapters)
          // The three company fields use the nullable adapter, so a JSON null is accepted and kept
          // as null.
          1 -> _companyCategory = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          2 -> _companyName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _companyType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _country = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _familyName = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _givenName = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _postalCode = StringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _streetAddress = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws instead of returning, so a response lacking, say, "postalCode" fails
      // here rather than yielding a partial address, while absent company fields just stay null.
      return com.elsavia.apollo.queries.fragment.BillingAddressFragment(
        _city ?: missingField(reader, "city"),
        _companyCategory,
        _companyName,
        _companyType,
        _country ?: missingField(reader, "country"),
        _familyName ?: missingField(reader, "familyName"),
        _givenName ?: missingField(reader, "givenName"),
        _postalCode ?: missingField(reader, "postalCode"),
        _streetAddress ?: missingField(reader, "streetAddress")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.BillingAddressFragment
    ) {
      // Every key is written, so the optional company fields appear even when their value is null.
      writer.name("city")
      StringAdapter.toJson(writer, customScalarAdapters, value.city)
      writer.name("companyCategory")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.companyCategory)
      writer.name("companyName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.companyName)
      writer.name("companyType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.companyType)
      writer.name("country")
      StringAdapter.toJson(writer, customScalarAdapters, value.country)
      writer.name("familyName")
      StringAdapter.toJson(writer, customScalarAdapters, value.familyName)
      writer.name("givenName")
      StringAdapter.toJson(writer, customScalarAdapters, value.givenName)
      writer.name("postalCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.postalCode)
      writer.name("streetAddress")
      StringAdapter.toJson(writer, customScalarAdapters, value.streetAddress)
    }
  }
}
