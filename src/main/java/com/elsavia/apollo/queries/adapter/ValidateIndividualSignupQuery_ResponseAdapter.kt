/*
 * Converts the JSON result of the individual-signup validation query into
 * ValidateIndividualSignupQuery.Data and back. Data reads the validateIndividualSignup object
 * through a buffered wrapper around ValidateIndividualSignup. That adapter takes __typename in a
 * first pass, rewinds, and lets UserFieldValidationFragmentImpl_ResponseAdapter parse the same
 * object for the fragment. The two passes over one object depend on that buffering, so the wrapper
 * in Data.fromJson and the rewind in ValidateIndividualSignup have to change together.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.ValidateIndividualSignupQuery
import com.elsavia.apollo.queries.fragment.UserFieldValidationFragmentImpl_ResponseAdapter

object ValidateIndividualSignupQuery_ResponseAdapter {
  object Data: Adapter<ValidateIndividualSignupQuery.Data> {
    /**
     * Order matters: the when below maps index 0 to validateIndividualSignup.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "validateIndividualSignup"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValidateIndividualSignupQuery.Data {
      var _validateIndividualSignup: ValidateIndividualSignupQuery.ValidateIndividualSignup? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // buffered = true keeps the whole nested object available so the inner adapter's
          // rewind() can replay it.
          0 -> _validateIndividualSignup =
              ValidateIndividualSignup.obj(buffered =
              true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField does not return, so Data is built only when the field was present.
      if (_validateIndividualSignup == null) {
        missingField(reader, "validateIndividualSignup")
      }
      return ValidateIndividualSignupQuery.Data(_validateIndividualSignup)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: ValidateIndividualSignupQuery.Data) {
      writer.name("validateIndividualSignup")
      // Writing uses the same buffered wrapper and object layout as reading.
      ValidateIndividualSignup.obj(true).toJson(writer, customScalarAdapters,
          value.validateIndividualSignup)
    }
  }

  object ValidateIndividualSignup: Adapter<ValidateIndividualSignupQuery.ValidateIndividualSignup> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValidateIndividualSignupQuery.ValidateIndividualSignup {
      var _typename: String? = null
      // Only __typename is taken in this pass; every other field is read by the fragment adapter
      // after the rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns the reader to the start of the buffered object so the fragment parse sees all
      // fields, __typename included.
      reader.rewind()
      val __userFieldValidationFragment =
          UserFieldValidationFragmentImpl_ResponseAdapter.UserFieldValidationFragment.fromJson(reader, customScalarAdapters)

      // Checked after the fragment parse, so a failure inside the fragment is reported before a
      // missing __typename.
      if (_typename == null) {
        missingField(reader, "__typename")
      }
      return ValidateIndividualSignupQuery.ValidateIndividualSignup(_typename,
          __userFieldValidationFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: ValidateIndividualSignupQuery.ValidateIndividualSignup) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields go into the same object right after __typename, matching the single object
      // that fromJson reads twice.
      UserFieldValidationFragmentImpl_ResponseAdapter.UserFieldValidationFragment.toJson(writer,
          customScalarAdapters, value.userFieldValidationFragment)
    }
  }
}
