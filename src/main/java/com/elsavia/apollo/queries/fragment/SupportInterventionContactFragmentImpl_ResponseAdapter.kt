/*
 * Converts SupportInterventionContactFragment values to and from JSON for Apollo. The outer
 * adapter matches nine fields by name, so they may arrive in any order, and then builds the data
 * class, requiring only the two Boolean flags. Writing emits all nine names in a fixed order. The
 * address field goes through the nested Address adapter: it reads __typename, rewinds the same
 * buffered object and hands the whole object to the address fragment adapter.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.type.Civility
import com.elsavia.apollo.queries.type.adapter.Civility_ResponseAdapter

object SupportInterventionContactFragmentImpl_ResponseAdapter {
  object SupportInterventionContactFragment :
      Adapter<com.elsavia.apollo.queries.fragment.SupportInterventionContactFragment> {
    /**
     * Each position in this list is the branch number in the when of fromJson, so adding, removing
     * or reordering a name shifts every branch after it.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "address",
      "civility",
      "email",
      "firstname",
      "isAddressApplicable",
      "isSerialNumberApplicable",
      "lastname",
      "phoneNumber",
      "serialNumber"
    )

    /**
     * If a name is seen twice, its last value is kept. Any field that is never seen stays null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SupportInterventionContactFragment {
      var address: com.elsavia.apollo.queries.fragment.SupportInterventionContactFragment.Address? = null
      var civility: Civility? = null
      var email: String? = null
      var firstname: String? = null
      var isAddressApplicable: Boolean? = null
      var isSerialNumberApplicable: Boolean? = null
      var lastname: String? = null
      var phoneNumber: String? = null
      var serialNumber: String? = null
      while (true) {
        // Each pass maps the next field name to its index in RESPONSE_NAMES. Any result without a
        // branch ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the address object so Address.fromJson can rewind it. nullable()
          // lets a JSON null leave address null.
          0 -> address = Address.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> civility =
              Civility_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> firstname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Only the two flags are read without a nullable wrapper, unlike every other field here.
          4 -> isAddressApplicable = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> isSerialNumberApplicable = BooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> lastname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> phoneNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> serialNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only the flags are checked. If either was never read, missingField throws with its name: a
      // response holding only isAddressApplicable fails on isSerialNumberApplicable. The seven
      // nullable fields pass through as null.
      return com.elsavia.apollo.queries.fragment.SupportInterventionContactFragment(
          address = address,
          civility = civility,
          email = email,
          firstname = firstname,
          isAddressApplicable = isAddressApplicable ?: missingField(reader, "isAddressApplicable"),
          isSerialNumberApplicable = isSerialNumberApplicable ?: missingField(reader, "isSerialNumberApplicable"),
          lastname = lastname,
          phoneNumber = phoneNumber,
          serialNumber = serialNumber
      )
    }

    /**
     * Writes names and values only, with no beginObject or endObject, so the caller must already
     * have opened the enclosing object. Every field is written, even when null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.SupportInterventionContactFragment,
    ) {
      writer.name("address")
      Address.obj(true).nullable().toJson(writer, customScalarAdapters, value.address)
      writer.name("civility")
      Civility_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.civility)
      writer.name("email")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
      writer.name("firstname")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstname)
      writer.name("isAddressApplicable")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isAddressApplicable)
      writer.name("isSerialNumberApplicable")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isSerialNumberApplicable)
      writer.name("lastname")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastname)
      writer.name("phoneNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
      writer.name("serialNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.serialNumber)
    }
  }

  /**
   * Reads and writes the address as its __typename plus a nested address fragment built from the
   * same JSON object.
   */
  object Address : Adapter<com.elsavia.apollo.queries.fragment.SupportInterventionContactFragment.Address> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SupportInterventionContactFragment.Address {
      var __typename: String? = null
      // This first pass picks out only __typename. The remaining fields are left to the fragment
      // adapter after the rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the start of the current object, which works because the caller buffered it
      // with obj(true). Without this step the fragment adapter would see only what the first pass
      // left unread.
      reader.rewind()
      val supportInterventionContactAddressFragment =
          SupportInterventionContactAddressFragmentImpl_ResponseAdapter.SupportInterventionContactAddressFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.apollo.queries.fragment.SupportInterventionContactFragment.Address(
          __typename = __typename ?: missingField(reader, "__typename"),
          supportInterventionContactAddressFragment = supportInterventionContactAddressFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.SupportInterventionContactFragment.Address,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No new object is opened, so the fragment's fields land in the same JSON object right after
      // __typename.
      SupportInterventionContactAddressFragmentImpl_ResponseAdapter.SupportInterventionContactAddressFragment.toJson(writer,
          customScalarAdapters, value.supportInterventionContactAddressFragment)
    }
  }
}
