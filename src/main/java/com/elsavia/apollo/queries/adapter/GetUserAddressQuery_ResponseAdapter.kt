/*
 * Converts the JSON response of GetUserAddressQuery into GetUserAddressQuery.Data and back. Its
 * top-level field is a single object wrapped with nullable(), so unlike the list queries a JSON
 * null is accepted. When present, the object is buffered by obj(true), its __typename is read, and
 * after a rewind the AddressInfoFragment adapter reads it again from the start.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.GetUserAddressQuery
import com.elsavia.apollo.queries.fragment.AddressInfoFragmentImpl_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "INVISIBLE_REFERENCE",
    "INVISIBLE_MEMBER", "RemoveEmptyParenthesesFromLambdaCall")
object GetUserAddressQuery_ResponseAdapter {
  /**
   * @see com.elsavia.apollo.queries.GetUserAddressQuery.Data
   */
  public object Data : Adapter<GetUserAddressQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("getUserAddress")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserAddressQuery.Data {
      // Null is a valid final value here: the field is optional, so there is no missingField
      // check.
      var getUserAddress: GetUserAddressQuery.GetUserAddress? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() returns null for a JSON null; otherwise the object goes to GetUserAddress.
          0 ->
            getUserAddress =
                GetUserAddress.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For {"getUserAddress": null}, or a response without that key, this yields
      // Data(getUserAddress = null).
      return GetUserAddressQuery.Data(
          getUserAddress = getUserAddress
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUserAddressQuery.Data
    ) {
      writer.name("getUserAddress")
      // A null value is written as a JSON null under the key, so the key always appears in the
      // output.
      GetUserAddress.obj(true).nullable().toJson(writer, customScalarAdapters, value.getUserAddress)
    }
  }

  /**
   * @see com.elsavia.apollo.queries.GetUserAddressQuery.GetUserAddress
   */
  public object GetUserAddress : Adapter<GetUserAddressQuery.GetUserAddress> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserAddressQuery.GetUserAddress {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = com.apollographql.apollo.api.StringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The rewind needs the buffering from obj(true) in Data; the fragment adapter then starts
      // over at the first key.
      reader.rewind()
      val addressInfoFragment =
          AddressInfoFragmentImpl_ResponseAdapter.AddressInfoFragment.fromJson(reader, customScalarAdapters)
      // A present object without __typename still throws, even though the outer field may be null.
      return GetUserAddressQuery.GetUserAddress(
          __typename = __typename ?: missingField(reader, "__typename"),
          addressInfoFragment = addressInfoFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUserAddressQuery.GetUserAddress
    ) {
      writer.name("__typename")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters,
          value.__typename)
      // Appends the fragment's fields to the same object right after __typename.
      AddressInfoFragmentImpl_ResponseAdapter.AddressInfoFragment.toJson(writer, customScalarAdapters,
          value.addressInfoFragment)
    }
  }
}
