/*
 * Converts contact details between JSON and its data class, and every field is optional. Reading
 * fills only the names it finds and leaves the rest null, while writing always emits all three
 * names.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.NullableStringAdapter

@Suppress("RemoveRedundantQualifierName", "unused")
object ContactFragmentImpl_ResponseAdapter {
  object ContactFragment : Adapter<com.elsavia.data.models.graphql.fragment.ContactFragment> {
    val RESPONSE_NAMES: List<String> = listOf("phone", "email", "faxNumber")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.ContactFragment {
      var phone: String? = null
      var email: String? = null
      var faxNumber: String? = null
      // Names match by their index in RESPONSE_NAMES; a repeated name keeps its last value, and
      // any other result ends the loop.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> phone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> faxNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // There is no missingField check here, so an empty object gives a contact with phone, email
      // and faxNumber all null.
      return com.elsavia.data.models.graphql.fragment.ContactFragment(
        phone = phone,
        email = email,
        faxNumber = faxNumber
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.elsavia.data.models.graphql.fragment.ContactFragment) {
      // Null values are still written, so the output carries "phone":null rather than dropping the
      // key.
      writer.name("phone")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phone)
      writer.name("email")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
      writer.name("faxNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.faxNumber)
    }
  }
}
