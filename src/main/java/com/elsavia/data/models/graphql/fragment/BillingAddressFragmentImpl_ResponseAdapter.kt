/*
 * Converts a BillingAddressFragment to and from JSON through Apollo's Adapter interface. fromJson
 * scans the keys of the current object and stores each value in the local slot whose index
 * selectName returns, then builds the data class. The six address fields are required and the
 * three company fields are optional. toJson writes the nine keys back in RESPONSE_NAMES order.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

public object BillingAddressFragmentImpl_ResponseAdapter {
  public object BillingAddressFragment :
      Adapter<com.elsavia.data.models.graphql.fragment.BillingAddressFragment> {
    /**
     * The position in this list is the index selectName returns, so each entry must keep the same
     * index as its branch in fromJson. If "city" were moved to the front without renumbering the
     * branches, a city value would be stored into _givenName.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "givenName",
      "familyName",
      "streetAddress",
      "postalCode",
      "city",
      "country",
      "companyName",
      "companyType",
      "companyCategory"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.BillingAddressFragment {
      // Every slot starts null so the code can tell afterwards which keys never appeared. A key
      // seen twice keeps its last value.
      var _givenName: String? = null
      var _familyName: String? = null
      var _streetAddress: String? = null
      var _postalCode: String? = null
      var _city: String? = null
      var _country: String? = null
      var _companyName: String? = null
      var _companyType: String? = null
      var _companyCategory: String? = null

      // Any selectName result without a branch ends the loop. fromJson never begins or ends the
      // object itself, so the caller must place the reader inside it.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _givenName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _familyName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _streetAddress = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _postalCode = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _city = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _country = StringAdapter.fromJson(reader, customScalarAdapters)
          // The company fields use the nullable adapter, so an absent key and a JSON null both end
          // as null in the result.
          6 -> _companyName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _companyType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _companyCategory = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If a required slot is still null, missingField raises an error naming that key. For
      // example, a response without "postalCode" fails here even when all eight other keys were
      // read.
      return com.elsavia.data.models.graphql.fragment.BillingAddressFragment(
        givenName = _givenName ?: missingField(reader, "givenName"),
        familyName = _familyName ?: missingField(reader, "familyName"),
        streetAddress = _streetAddress ?: missingField(reader, "streetAddress"),
        postalCode = _postalCode ?: missingField(reader, "postalCode"),
        city = _city ?: missingField(reader, "city"),
        country = _country ?: missingField(reader, "country"),
        companyName = _companyName,
        companyType = _companyType,
        companyCategory = _companyCategory
      )
    }

    /**
     * Writes only name/value pairs, with no beginObject or endObject, so an object must already be
     * open. Null company fields are written as JSON null rather than skipped.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.BillingAddressFragment
    ) {
      writer.name("givenName")
      StringAdapter.toJson(writer, customScalarAdapters, value.givenName)
      writer.name("familyName")
      StringAdapter.toJson(writer, customScalarAdapters, value.familyName)
      writer.name("streetAddress")
      StringAdapter.toJson(writer, customScalarAdapters, value.streetAddress)
      writer.name("postalCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.postalCode)
      writer.name("city")
      StringAdapter.toJson(writer, customScalarAdapters, value.city)
      writer.name("country")
      StringAdapter.toJson(writer, customScalarAdapters, value.country)
      writer.name("companyName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.companyName)
      writer.name("companyType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.companyType)
      writer.name("companyCategory")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.companyCategory)
    }
  }
}
