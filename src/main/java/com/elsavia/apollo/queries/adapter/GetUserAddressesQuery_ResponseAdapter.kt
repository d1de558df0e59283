/*
 * Converts the JSON response of GetUserAddressesQuery into GetUserAddressesQuery.Data and back.
 * Data reads getUserAddresses as a required list of non-null objects, each buffered with obj(true)
 * and parsed by GetUserAddress. GetUserAddress takes __typename on a first pass, rewinds, and lets
 * the AddressInfoFragment adapter read the whole object on a second pass. It uses the same
 * AddressInfoFragment adapter as the single-address query.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.GetUserAddressesQuery
import com.elsavia.apollo.queries.fragment.AddressInfoFragmentImpl_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "INVISIBLE_REFERENCE",
    "INVISIBLE_MEMBER", "RemoveEmptyParenthesesFromLambdaCall")
object GetUserAddressesQuery_ResponseAdapter {
  /**
   * @see com.elsavia.apollo.queries.GetUserAddressesQuery.Data
   */
  public object Data : Adapter<GetUserAddressesQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("getUserAddresses")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserAddressesQuery.Data {
      // Remains null if the key is missing; missingField then throws instead of returning an empty
      // list. An empty JSON array gives an empty list, which passes the check.
      var getUserAddresses: List<GetUserAddressesQuery.GetUserAddress>? = null

      while (true) {
        // Only the first name is handled; any other selectName result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            getUserAddresses =
                GetUserAddress.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetUserAddressesQuery.Data(
          getUserAddresses = getUserAddresses ?: missingField(reader, "getUserAddresses")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUserAddressesQuery.Data
    ) {
      writer.name("getUserAddresses")
      // Mirrors the reading chain so each address is written as an object in the list.
      GetUserAddress.obj(true).list().toJson(writer, customScalarAdapters, value.getUserAddresses)
    }
  }

  /**
   * @see com.elsavia.apollo.queries.GetUserAddressesQuery.GetUserAddress
   */
  public object GetUserAddress : Adapter<GetUserAddressesQuery.GetUserAddress> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserAddressesQuery.GetUserAddress {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = com.apollographql.apollo.api.StringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The element must be buffered by obj(true) for this rewind; the fragment then reads from
      // the first key.
      reader.rewind()
      val addressInfoFragment =
          AddressInfoFragmentImpl_ResponseAdapter.AddressInfoFragment.fromJson(reader, customScalarAdapters)
      // The typename check runs after the fragment is read, so a missing __typename fails only
      // after the fragment adapter has run.
      return GetUserAddressesQuery.GetUserAddress(
          __typename = __typename ?: missingField(reader, "__typename"),
          addressInfoFragment = addressInfoFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUserAddressesQuery.GetUserAddress
    ) {
      writer.name("__typename")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters,
          value.__typename)
      // Writes the fragment's fields into the same object, after __typename, without opening a new
      // one.
      AddressInfoFragmentImpl_ResponseAdapter.AddressInfoFragment.toJson(writer, customScalarAdapters,
          value.addressInfoFragment)
    }
  }
}
