package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.Assertions
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object AddressInfoFragmentImpl_ResponseAdapter {
  object AddressInfoFragment :
      Adapter<com.elsavia.data.models.graphql.fragment.AddressInfoFragment> {
    /**
     * Each name's position is the index matched in fromJson's branches, so reordering or inserting
     * names means renumbering those branches.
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
     * Reads fields in any order. A field that appears twice keeps its last value. Required fields
     * that are absent fail the read, while absent optional fields stay null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.AddressInfoFragment {
      // Every slot starts null so the checks after the loop can tell a required field that never
      // arrived.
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
      while (true) {
        // Any result outside 0..15 ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> addressType = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> city = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> country = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // id is nullable in the model, so a JSON null or a missing id is accepted and not
          // checked below.
          3 -> id = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> isDefault = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> civility = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> firstName = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> lastName = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          8 -> address = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          9 -> complement = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> suite1 = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> suite2 = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> phoneNumber = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> zipCode = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          14 -> canBeUpdated = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          15 ->
              localizationCode = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws, so the !! conversions below never meet null. The optional fields,
      // including id, are not checked.
      if (addressType == null) {
        Assertions.missingField(reader, "addressType")
      }
      if (city == null) {
        Assertions.missingField(reader, "city")
      }
      if (country == null) {
        Assertions.missingField(reader, "country")
      }
      if (isDefault == null) {
        Assertions.missingField(reader, "isDefault")
      }
      if (civility == null) {
        Assertions.missingField(reader, "civility")
      }
      if (firstName == null) {
        Assertions.missingField(reader, "firstName")
      }
      if (lastName == null) {
        Assertions.missingField(reader, "lastName")
      }
      if (address == null) {
        Assertions.missingField(reader, "address")
      }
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
     * Writes every field, nulls included, in the same order as RESPONSE_NAMES. It writes names
     * only, so the caller must already have opened the enclosing object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.AddressInfoFragment
    ) {
      writer.name("addressType")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.addressType)
      writer.name("city")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.city)
      writer.name("country")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.country)
      writer.name("id")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("isDefault")
      Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.isDefault)
      writer.name("civility")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.civility)
      writer.name("firstName")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
      writer.name("address")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.address)
      writer.name("complement")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.complement)
      writer.name("suite1")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.suite1)
      writer.name("suite2")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.suite2)
      writer.name("phoneNumber")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
      writer.name("zipCode")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.zipCode)
      writer.name("canBeUpdated")
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.canBeUpdated)
      writer.name("localizationCode")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.localizationCode)
    }
  }
}
