/*
 * Reads and writes the pro-registration check's JSON response. Data takes the
 * checkUserProRegistration key and passes its object to CheckUserProRegistration. That adapter
 * first collects __typename, then rewinds and hands the whole object to the user field validation
 * fragment adapter, so both results come from one JSON object. The obj(true) wrapper buffers that
 * object, which is what makes the second pass possible.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.CheckUserProRegistrationQuery
import com.elsavia.apollo.queries.fragment.UserFieldValidationFragmentImpl_ResponseAdapter

object CheckUserProRegistrationQuery_ResponseAdapter {
  object Data : Adapter<CheckUserProRegistrationQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "checkUserProRegistration"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CheckUserProRegistrationQuery.Data {
      var _checkUserProRegistration: CheckUserProRegistrationQuery.CheckUserProRegistration? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The buffered wrapper is required, because CheckUserProRegistration.fromJson calls
          // rewind and can only go back over a buffered object.
          0 -> _checkUserProRegistration = CheckUserProRegistration.obj(
              true).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // An absent checkUserProRegistration key ends in missingField rather than a null value.
      return CheckUserProRegistrationQuery.Data(
        checkUserProRegistration = _checkUserProRegistration ?: missingField(reader,
            "checkUserProRegistration")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CheckUserProRegistrationQuery.Data
    ) {
      writer.name("checkUserProRegistration")
      CheckUserProRegistration.obj(true).toJson(writer,
          customScalarAdapters, value.checkUserProRegistration)
    }

  }

  object CheckUserProRegistration :
      Adapter<CheckUserProRegistrationQuery.CheckUserProRegistration> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CheckUserProRegistrationQuery.CheckUserProRegistration {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A repeated __typename key overwrites the earlier value, and any selectName result
          // other than 0 ends the loop.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Rewinding lets the fragment adapter read __typename and its own fields from the start of
      // the same object.
      reader.rewind()
      val _userFieldValidationFragment =
          UserFieldValidationFragmentImpl_ResponseAdapter.UserFieldValidationFragment.fromJson(reader, customScalarAdapters)
      return CheckUserProRegistrationQuery.CheckUserProRegistration(
        __typename = __typename ?: missingField(reader, "__typename"),
          userFieldValidationFragment = _userFieldValidationFragment)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CheckUserProRegistrationQuery.CheckUserProRegistration
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are added to the current object next to __typename, with no key of
      // their own, mirroring how fromJson read them.
      UserFieldValidationFragmentImpl_ResponseAdapter.UserFieldValidationFragment.toJson(writer, customScalarAdapters,
          value.userFieldValidationFragment)
    }

  }
}
