/*
 * Converts the checkUserProRegistration response to and from JSON. Data reads the one top-level
 * field and passes its object to CheckUserProRegistration. That adapter reads __typename, rewinds,
 * and lets the same user field validation fragment adapter used for identifier registration read
 * the object again. Writing follows the same order, placing __typename and the fragment's fields
 * in one JSON object.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.data.models.graphql.CheckUserProRegistrationQuery
import com.elsavia.data.models.graphql.fragment.UserFieldValidationFragmentImpl_ResponseAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object CheckUserProRegistrationQuery_ResponseAdapter {

  object Data : Adapter<CheckUserProRegistrationQuery.Data> {
    /**
     * selectName maps a key to its index in this list, so 0 corresponds to
     * checkUserProRegistration.
     */
    val RESPONSE_NAMES: List<String> = listOf("checkUserProRegistration")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CheckUserProRegistrationQuery.Data {
      var _checkUserProRegistration: CheckUserProRegistrationQuery.CheckUserProRegistration? = null
      while (true) {
        // The loop exits on any result other than 0. An absent field leaves the variable null, and
        // missingField then throws.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) takes care of the nested object's braces and buffers it, so the rewind
          // inside CheckUserProRegistration.fromJson can replay it.
          0 -> _checkUserProRegistration = CheckUserProRegistration.obj(true).fromJson(
              reader, customScalarAdapters) as
              CheckUserProRegistrationQuery.CheckUserProRegistration
          else -> break
        }
      }
      return CheckUserProRegistrationQuery.Data(
          checkUserProRegistration = _checkUserProRegistration ?: missingField(reader,
          "checkUserProRegistration")
      )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CheckUserProRegistrationQuery.Data
    ) {
      writer.name("checkUserProRegistration")
      CheckUserProRegistration.obj(true).toJson(writer, customScalarAdapters,
          value.checkUserProRegistration)
    }
  }

  object CheckUserProRegistration :
      Adapter<CheckUserProRegistrationQuery.CheckUserProRegistration> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * The first pass keeps only __typename. The rewind then hands the fragment adapter the object
     * from its start, so it can read keys this loop passed over.
     */
    override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CheckUserProRegistrationQuery.CheckUserProRegistration {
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
      // __typename is validated only after the fragment has read the object, so its absence is
      // reported by missingField at this point.
      return CheckUserProRegistrationQuery.CheckUserProRegistration(
          __typename = __typename ?: missingField(reader, "__typename"),
          userFieldValidationFragment = _userFieldValidationFragment
      )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CheckUserProRegistrationQuery.CheckUserProRegistration
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written without a name of their own, into the object that
      // obj(true) opened in Data.toJson, after __typename.
      UserFieldValidationFragmentImpl_ResponseAdapter.UserFieldValidationFragment.toJson(writer,
          customScalarAdapters, value.userFieldValidationFragment)
    }
  }
}
