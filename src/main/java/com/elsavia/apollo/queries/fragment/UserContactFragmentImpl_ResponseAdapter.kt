/*
 * Converts UserContactFragment to and from JSON. fromJson collects up to four nullable flags by
 * matching field names in any order. toJson writes all four back as name/value pairs inside an
 * object the caller opens and closes.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object UserContactFragmentImpl_ResponseAdapter {
  object UserContactFragment :
      Adapter<com.elsavia.apollo.queries.fragment.UserContactFragment> {
    /**
     * selectName returns the index into this list, so the when branches 0 to 3 must keep this
     * order.
     */
    val RESPONSE_NAMES: List<String> = listOf("contact", "defaultContact", "defaultLogin",
        "login")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.UserContactFragment {
      var contact: Boolean? = null
      var defaultContact: Boolean? = null
      var defaultLogin: Boolean? = null
      var login: Boolean? = null
      // The loop stops on the first index outside 0..3.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> contact = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)

          1 -> defaultContact = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)

          2 -> defaultLogin = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)

          3 -> login = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)

          else -> break@loop
        }
      }
      // Unlike the required fields of UpdateCompanyFragment, a field never read stays null here,
      // so an empty object yields four nulls rather than an error.
      return com.elsavia.apollo.queries.fragment.UserContactFragment(
        contact = contact,
        defaultContact = defaultContact,
        defaultLogin = defaultLogin,
        login = login
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.UserContactFragment
    ) {
      writer.name("contact")
      // Null values are written explicitly through NullableBooleanAdapter, so every key appears
      // even when its flag is null.
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.contact)
      writer.name("defaultContact")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.defaultContact)
      writer.name("defaultLogin")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.defaultLogin)
      writer.name("login")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.login)
    }
  }
}
