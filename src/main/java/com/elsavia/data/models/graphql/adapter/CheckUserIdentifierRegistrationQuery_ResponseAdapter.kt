/*
 * Parses and writes the checkUserIdentifierRegistration response. The outer Data adapter locates
 * that field and delegates its object to CheckUserIdentifierRegistration. That adapter pulls out
 * __typename, rewinds the reader and passes the whole object to the user field validation fragment
 * adapter. Both required values go through missingField, so a response lacking either one throws
 * instead of producing a partial result. On output, the field name is written first, then
 * __typename, then the fragment's fields inside the same object.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.data.models.graphql.CheckUserIdentifierRegistrationQuery
import com.elsavia.data.models.graphql.fragment.UserFieldValidationFragmentImpl_ResponseAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object CheckUserIdentifierRegistrationQuery_ResponseAdapter {

  object Data : Adapter<CheckUserIdentifierRegistrationQuery.Data> {
    /**
     * selectName returns the position of the matched name in this list, so 0 is
     * checkUserIdentifierRegistration.
     */
    val RESPONSE_NAMES: List<String> = listOf("checkUserIdentifierRegistration")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CheckUserIdentifierRegistrationQuery.Data {
      var _checkUserIdentifierRegistration: CheckUserIdentifierRegistrationQuery.CheckUserIdentifierRegistration? = null
      while (true) {
        // Any value other than 0 ends the loop, and a field never seen leaves the variable null
        // for the missingField check below.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) opens and closes the nested object and buffers it, which is what lets the
          // inner adapter call reader.rewind().
          0 -> _checkUserIdentifierRegistration =
              CheckUserIdentifierRegistration.obj(true).fromJson(reader,
              customScalarAdapters) as
              CheckUserIdentifierRegistrationQuery.CheckUserIdentifierRegistration
          else -> break
        }
      }
      return CheckUserIdentifierRegistrationQuery.Data(
          checkUserIdentifierRegistration = _checkUserIdentifierRegistration
              ?: missingField(reader, "checkUserIdentifierRegistration")
      )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CheckUserIdentifierRegistrationQuery.Data
    ) {
      writer.name("checkUserIdentifierRegistration")
      CheckUserIdentifierRegistration.obj(true).toJson(writer, customScalarAdapters,
          value.checkUserIdentifierRegistration)
    }
  }

  object CheckUserIdentifierRegistration :
      Adapter<CheckUserIdentifierRegistrationQuery.CheckUserIdentifierRegistration> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads in two passes over one object. The first pass keeps only __typename. After the rewind,
     * the fragment adapter reads the object again from the start, so keys outside RESPONSE_NAMES
     * are still available to it.
     */
    override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CheckUserIdentifierRegistrationQuery.CheckUserIdentifierRegistration {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads the same object again from the start
      reader.rewind()
      val _userFieldValidationFragment =
          UserFieldValidationFragmentImpl_ResponseAdapter.UserFieldValidationFragment.fromJson(reader,
          customScalarAdapters)
      // The null check on __typename happens after the fragment pass, so a missing __typename
      // fails only after the fragment has been parsed.
      return CheckUserIdentifierRegistrationQuery.CheckUserIdentifierRegistration(
          __typename = __typename ?: missingField(reader, "__typename"),
          userFieldValidationFragment = _userFieldValidationFragment
      )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CheckUserIdentifierRegistrationQuery.CheckUserIdentifierRegistration
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No field name precedes the fragment. Its fields are written into the object already opened
      // by obj(true) in Data.toJson, next to __typename.
      UserFieldValidationFragmentImpl_ResponseAdapter.UserFieldValidationFragment.toJson(writer,
          customScalarAdapters, value.userFieldValidationFragment)
    }
  }
}
