/*
 * Converts between JSON objects and AddressInfoFragment for Apollo. fromJson reads keys in any
 * order into local nullable slots, then requires eight of them and builds the data class. toJson
 * writes all sixteen keys in one fixed order, including nulls. Neither method begins or ends a
 * JSON object, so both work inside an object that the caller has opened. The adapter keeps no
 * state between calls.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField

object AddressInfoFragmentImpl_ResponseAdapter {
  /**
   * Singleton adapter with no mutable state, so one instance serves every parse and write; it
   * touches only the reader, writer and value passed in.
   */
  object AddressInfoFragment :
      Adapter<com.elsavia.data.models.graphql.fragment.AddressInfoFragment> {
    /**
     * These are the keys matched by selectName, and each key's position is its branch number in
     * fromJson. Adding, removing or reordering an entry therefore means renumbering the when
     * branches, or values land in the wrong property.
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
      "localizationCode"
    )

    /**
     * Reads the fields of the current JSON object and returns a new AddressInfoFragment. A
     * nullable key that is absent stays null, while a missing required key is reported through
     * missingField instead.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.AddressInfoFragment {
      // Every slot starts null, even for non-null properties, so after the loop a null means the
      // key never appeared.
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
      // Runs once per recognised key. If a key repeats, the later value overwrites the earlier
      // one, because each branch just reassigns its variable.
      while (true) {
        // selectName gives the key's index in RESPONSE_NAMES; for example, "isDefault" gives 4 and
        // is read as a Boolean. Any result outside 0..15 ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> addressType = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> city = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> country = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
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
          15 ->
              localizationCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only the eight keys read with non-null adapters are checked, in property order. If both
      // city and lastName are absent, the report names city.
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
      // The !! operators rely on the checks above having caught every missing required key.
      return com.elsavia.data.models.graphql.fragment.AddressInfoFragment(
        addressType = addressType!!,
        city = city!!,
        country = country!!,
        id = id,
        isDefault = isDefault!!,
        civility = civility!!,
        firstName = firstName!!,
        lastName = lastName!!,
        address = address!!,
        complement = complement,
        suite1 = suite1,
        suite2 = suite2,
        phoneNumber = phoneNumber,
        zipCode = zipCode,
        canBeUpdated = canBeUpdated,
        localizationCode = localizationCode
      )
    }

    /**
     * Writes each property as a name/value pair in RESPONSE_NAMES order without opening or closing
     * an object, so the caller must wrap the call.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.AddressInfoFragment
    ) {
      writer.name("addressType")
      StringAdapter.toJson(writer, customScalarAdapters, value.addressType)
      writer.name("city")
      StringAdapter.toJson(writer, customScalarAdapters, value.city)
      writer.name("country")
      StringAdapter.toJson(writer, customScalarAdapters, value.country)
      writer.name("id")
      // Nullable properties are written even when null. A key absent from parsed input therefore
      // comes back as an explicit null; a missing zipCode becomes "zipCode": null.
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
    }
  }
}
