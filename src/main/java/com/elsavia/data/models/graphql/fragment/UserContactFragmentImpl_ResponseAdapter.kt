/*
 * Maps UserContactFragment to and from a JSON object with four nullable boolean fields. Unlike the
 * update adapters it never calls missingField, so absent keys and explicit nulls both come out as
 * null. toJson always writes all four names, emitting null for any unset flag, into an object the
 * caller has already opened.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object UserContactFragmentImpl_ResponseAdapter {
  object UserContactFragment :
      Adapter<com.elsavia.data.models.graphql.fragment.UserContactFragment> {
    /**
     * Each name's position in this list selects its branch in fromJson, so reordering the list
     * requires reordering the when cases.
     */
    val RESPONSE_NAMES: List<String> = listOf("contact", "defaultContact", "defaultLogin",
        "login")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.UserContactFragment {
      var contact: Boolean? = null
      var defaultContact: Boolean? = null
      var defaultLogin: Boolean? = null
      var login: Boolean? = null
      // Keys may arrive in any order; the loop stops once selectName returns an index outside the
      // four names.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> contact = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> defaultContact = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> defaultLogin = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> login = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For {"contact": true, "login": null}, the result is contact=true and the other three null.
      return com.elsavia.data.models.graphql.fragment.UserContactFragment(
        contact = contact,
        defaultContact = defaultContact,
        defaultLogin = defaultLogin,
        login = login
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.UserContactFragment,
    ) {
      writer.name("contact")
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
