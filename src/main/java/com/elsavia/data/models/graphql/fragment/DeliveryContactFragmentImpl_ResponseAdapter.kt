/*
 * Converts a contact fragment between JSON and the data class by field name. Reading asks the
 * reader to match each key against a fixed name list and keeps the value in a local variable
 * chosen by the returned index. The object is then built once the loop ends. Writing emits all
 * five names in a fixed order, each followed by its value. Neither direction opens or closes the
 * JSON object, so the caller must position the reader or writer inside it first.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.NullableStringAdapter

object DeliveryContactFragmentImpl_ResponseAdapter {

  object DeliveryContactFragment :
      Adapter<com.elsavia.data.models.graphql.fragment.DeliveryContactFragment> {
    /**
     * The position of each name is the index that selectName returns, so this order must match the
     * branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "title",
      "givenName",
      "familyName",
      "phoneNumber",
      "email"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.DeliveryContactFragment {
      // Locals start as null, so a key that never appears leaves its property null. For example,
      // {"givenName":"A"} yields only givenName set.
      var _title: String? = null
      var _givenName: String? = null
      var _familyName: String? = null
      var _phoneNumber: String? = null
      var _email: String? = null
      // Any index outside 0..4 ends the loop. Keys may arrive in any order, and a repeated key
      // keeps its last value.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _givenName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _familyName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _phoneNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.elsavia.data.models.graphql.fragment.DeliveryContactFragment(
        title = _title,
        givenName = _givenName,
        familyName = _familyName,
        phoneNumber = _phoneNumber,
        email = _email
      )
    }

    /**
     * Every property is written, including nulls, which NullableStringAdapter emits as JSON null
     * rather than omitting the name.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.DeliveryContactFragment
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("givenName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.givenName)
      writer.name("familyName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.familyName)
      writer.name("phoneNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
      writer.name("email")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
    }
  }
}
