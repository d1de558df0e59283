/*
 * Converts between an address JSON object and AddressInfoFragment in both directions. fromJson
 * reads the object's names once and matches each one against RESPONSE_NAMES by position. It
 * decodes each value with a strict or a nullable adapter, then fails if any of the eight required
 * fields never arrived. toJson writes all seventeen keys back in the same order. Neither method
 * opens or closes the JSON object, so the caller must already have the reader or writer inside it.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object AddressInfoFragmentImpl_ResponseAdapter {
  object AddressInfoFragment : Adapter<com.elsavia.apollo.queries.fragment.AddressInfoFragment> {
    /**
     * Order matters here. The index that selectName returns picks the when branch in fromJson, so
     * "id" at position 3 lands in branch 3 and is read with NullableIntAdapter. Inserting or
     * moving a name without renumbering the branches would decode values into the wrong
     * properties.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "addressType",
        "city",
        "country",
        "id",
        "isDefault",
        "civility",
        "firstName",
        "lastName",
        "address",
        "complement",
        "suite1",
        "suite2",
        "phoneNumber",
        "zipCode",
        "canBeUpdated",
        "localizationCode",
        "region"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.AddressInfoFragment {
      // Every local starts as null, so after the loop null means the name was absent. For the
      // optional fields, an absent key and an explicit JSON null give the same result.
      var addressType: String? = null
      var city: String? = null
      var country: String? = null
      var id: Int? = null
      var isDefault: Boolean? = null
      var civility: String? = null
      var firstName: String? = null
      var lastName: String? = null
      var address: String? = null
      var complement: String? = null
      var suite1: String? = null
      var suite2: String? = null
      var phoneNumber: String? = null
      var zipCode: String? = null
      var canBeUpdated: Boolean? = null
      var localizationCode: String? = null
      var region: String? = null
      // Each pass consumes one name and its value. A name seen twice keeps its last value, and any
      // selectName result outside 0 to 16 ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> addressType = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> city = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> country = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // isDefault uses the strict BooleanAdapter, while canBeUpdated in branch 14 uses the
          // nullable one. So only isDefault is enforced after the loop.
          4 -> isDefault = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> civility = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> firstName = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> lastName = StringAdapter.fromJson(reader, customScalarAdapters)
          8 -> address = StringAdapter.fromJson(reader, customScalarAdapters)
          9 -> complement = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> suite1 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> suite2 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> phoneNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> zipCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          14 -> canBeUpdated = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          15 -> localizationCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          16 -> region = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField never returns normally, which is what lets the eight checked locals be passed
      // below as non-null values. id and the other nullable fields need no check and stay null
      // when absent.
      if (addressType == null) {
        missingField(reader, "addressType")
      }
      if (city == null) {
        missingField(reader, "city")
      }
      if (country == null) {
        missingField(reader, "country")
      }
      if (isDefault == null) {
        missingField(reader, "isDefault")
      }
      if (civility == null) {
        missingField(reader, "civility")
      }
      if (firstName == null) {
        missingField(reader, "firstName")
      }
      if (lastName == null) {
        missingField(reader, "lastName")
      }
      if (address == null) {
        missingField(reader, "address")
      }
      return com.elsavia.apollo.queries.fragment.AddressInfoFragment(
          addressType = addressType,
          city = city,
          country = country,
          id = id,
          isDefault = isDefault,
          civility = civility,
          firstName = firstName,
          lastName = lastName,
          address = address,
          complement = complement,
          suite1 = suite1,
          suite2 = suite2,
          phoneNumber = phoneNumber,
          zipCode = zipCode,
          canBeUpdated = canBeUpdated,
          localizationCode = localizationCode,
          region = region
      )
    }

    /**
     * Writes every key, including optional ones that are null, in RESPONSE_NAMES order, using the
     * same adapter per field as fromJson. Its output therefore always passes fromJson's
     * required-field checks.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        com.elsavia.apollo.queries.fragment.AddressInfoFragment) {
      writer.name("addressType")
      StringAdapter.toJson(writer, customScalarAdapters, value.addressType)
      writer.name("city")
      StringAdapter.toJson(writer, customScalarAdapters, value.city)
      writer.name("country")
      StringAdapter.toJson(writer, customScalarAdapters, value.country)
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("isDefault")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isDefault)
      writer.name("civility")
      StringAdapter.toJson(writer, customScalarAdapters, value.civility)
      writer.name("firstName")
      StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
      writer.name("address")
      StringAdapter.toJson(writer, customScalarAdapters, value.address)
      writer.name("complement")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.complement)
      writer.name("suite1")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.suite1)
      writer.name("suite2")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.suite2)
      writer.name("phoneNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
      writer.name("zipCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.zipCode)
      writer.name("canBeUpdated")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.canBeUpdated)
      writer.name("localizationCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.localizationCode)
      writer.name("region")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.region)
    }
  }
}
