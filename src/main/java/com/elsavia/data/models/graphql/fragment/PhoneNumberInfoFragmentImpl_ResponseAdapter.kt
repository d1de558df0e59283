/*
 * Converts a phone-number fragment between Apollo JSON and its Kotlin model in both directions.
 * fromJson makes two passes over one object. First it collects its own three fields by their
 * position in RESPONSE_NAMES, then it rewinds and hands the same object to the UserContactFragment
 * adapter. toJson writes its own fields and then lets that adapter add its fields to the same open
 * object, so both directions stay flat.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

public object PhoneNumberInfoFragmentImpl_ResponseAdapter {
  public object PhoneNumberInfoFragment :
      Adapter<com.elsavia.data.models.graphql.fragment.PhoneNumberInfoFragment> {
    /**
     * Order matters here because selectName returns the index in this list, and the when branches
     * below map each index to a field.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "phoneNumber", "phoneNumberType")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.PhoneNumberInfoFragment {
      var __typename: String? = null
      var phoneNumber: String? = null
      var phoneNumberType: String? = null
      while (true) {
        // Any result other than 0, 1 or 2 ends the loop, so reading stops once no listed name is
        // matched.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> phoneNumber = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> phoneNumberType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The inline fragment is read from the same JSON object, so start over.
      reader.rewind()
      val userContactFragment =
          UserContactFragmentImpl_ResponseAdapter.UserContactFragment.fromJson(reader,
          customScalarAdapters)

      return com.elsavia.data.models.graphql.fragment.PhoneNumberInfoFragment(
        __typename = __typename ?: missingField(reader, "__typename"),
        phoneNumber = phoneNumber ?: missingField(reader, "phoneNumber"),
        phoneNumberType = phoneNumberType,
        userContactFragment = userContactFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.PhoneNumberInfoFragment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("phoneNumber")
      StringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
      writer.name("phoneNumberType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneNumberType)
      UserContactFragmentImpl_ResponseAdapter.UserContactFragment.toJson(writer, customScalarAdapters,
          value.userContactFragment)
    }
  }
}
