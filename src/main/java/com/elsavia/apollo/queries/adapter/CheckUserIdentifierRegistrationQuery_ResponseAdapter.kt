/*
 * Converts the identifier-registration check's JSON response to and from Kotlin objects. Data
 * reads the single top-level field and passes the nested object to
 * CheckUserIdentifierRegistration. That adapter reads __typename, rewinds, and lets the user field
 * validation fragment adapter read the same object a second time. For that second pass, the nested
 * adapter is always wrapped with obj(true), which buffers the object. Writing follows the same
 * path: __typename goes out first, then the fragment adds its fields into the same JSON object.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.CheckUserIdentifierRegistrationQuery
import com.elsavia.apollo.queries.fragment.UserFieldValidationFragmentImpl_ResponseAdapter

object CheckUserIdentifierRegistrationQuery_ResponseAdapter {
  object Data : Adapter<CheckUserIdentifierRegistrationQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "checkUserIdentifierRegistration"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CheckUserIdentifierRegistrationQuery.Data {
      var _checkUserIdentifierRegistration: CheckUserIdentifierRegistrationQuery.CheckUserIdentifierRegistration? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so that the rewind in
          // CheckUserIdentifierRegistration.fromJson can read it again; a streaming reader on its
          // own could not go back.
          0 -> _checkUserIdentifierRegistration = CheckUserIdentifierRegistration.obj(
              true).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // If the key never appeared, missingField raises an error instead of building a Data with a
      // null field.
      return CheckUserIdentifierRegistrationQuery.Data(
        checkUserIdentifierRegistration = _checkUserIdentifierRegistration ?: missingField(reader,
            "checkUserIdentifierRegistration")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CheckUserIdentifierRegistrationQuery.Data
    ) {
      writer.name("checkUserIdentifierRegistration")
      CheckUserIdentifierRegistration.obj(true).toJson(writer,
          customScalarAdapters, value.checkUserIdentifierRegistration)
    }

  }

  object CheckUserIdentifierRegistration :
      Adapter<CheckUserIdentifierRegistrationQuery.CheckUserIdentifierRegistration> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CheckUserIdentifierRegistrationQuery.CheckUserIdentifierRegistration {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Goes back to the start of the buffered object so the fragment adapter sees every field,
      // including those this loop passed over. This works only because the caller wrapped this
      // adapter with obj(true).
      reader.rewind()
      val _userFieldValidationFragment =
          UserFieldValidationFragmentImpl_ResponseAdapter.UserFieldValidationFragment.fromJson(reader, customScalarAdapters)
      return CheckUserIdentifierRegistrationQuery.CheckUserIdentifierRegistration(
        __typename = __typename ?: missingField(reader, "__typename"),
          userFieldValidationFragment = _userFieldValidationFragment)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CheckUserIdentifierRegistrationQuery.CheckUserIdentifierRegistration
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No writer.name call comes before this. The fragment's fields are written into the object
      // already opened for __typename, not nested under a key of their own.
      UserFieldValidationFragmentImpl_ResponseAdapter.UserFieldValidationFragment.toJson(writer, customScalarAdapters,
          value.userFieldValidationFragment)
    }

  }
}
