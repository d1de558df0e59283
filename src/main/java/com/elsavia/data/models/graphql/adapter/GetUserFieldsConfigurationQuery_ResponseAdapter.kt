/*
 * Converts the JSON response of the user-fields configuration query into its typed model and back.
 * Data reads a list of GetUserFieldsConfiguration entries, and each entry pairs a UserFieldType
 * with a list of Value entries. The three adapters nest through obj().list(), so parsing runs
 * top-down: Data, then each configuration, then each value. Each reader loop fills nullable locals
 * and checks required keys once the object ends. The toJson methods write the same keys in the
 * same nesting.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.GetUserFieldsConfigurationQuery
import com.elsavia.data.models.graphql.type.UserFieldType
import com.elsavia.data.models.graphql.type.adapter.UserFieldType_ResponseAdapter

object GetUserFieldsConfigurationQuery_ResponseAdapter {
  /**
   * Top-level adapter for the response data: one required key holding a list of configuration
   * objects.
   */
  object Data : Adapter<GetUserFieldsConfigurationQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserFieldsConfigurationQuery.Data {
      var _getUserFieldsConfiguration: List<GetUserFieldsConfigurationQuery.GetUserFieldsConfiguration>?
          = null
      // selectName gives the position in RESPONSE_NAMES of the next known key and skips unknown
      // keys. Any result other than 0 means the object is done and ends the loop. Keys can arrive
      // in any order.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _getUserFieldsConfiguration =
              GetUserFieldsConfiguration.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A missing key is an error, but an empty list is accepted: {"getUserFieldsConfiguration":
      // []} gives Data with an empty list. missingField returns Nothing, so the compiler treats
      // the local as non-null after this check.
      if (_getUserFieldsConfiguration == null) {
        missingField(reader, "getUserFieldsConfiguration")
      }
      return GetUserFieldsConfigurationQuery.Data(
        getUserFieldsConfiguration = _getUserFieldsConfiguration
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetUserFieldsConfigurationQuery.Data
    ) {
      // Only the field name and the list are written here; the obj() wrapper around each element
      // writes that element's object braces.
      writer.name("getUserFieldsConfiguration")
      GetUserFieldsConfiguration.obj().list().toJson(writer, customScalarAdapters,
          value.getUserFieldsConfiguration)
    }

    /**
     * The index of each name is the number that selectName returns, so the order here must match
     * the when branches.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "getUserFieldsConfiguration"
    )
  }

  /**
   * One configuration entry holds the field's type and its allowed values.
   */
  object GetUserFieldsConfiguration : Adapter<GetUserFieldsConfigurationQuery.GetUserFieldsConfiguration> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserFieldsConfigurationQuery.GetUserFieldsConfiguration {
      var _field: UserFieldType? = null
      var _values: List<GetUserFieldsConfigurationQuery.Value>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The enum value comes from UserFieldType_ResponseAdapter, so how a string becomes a
          // UserFieldType is decided there.
          0 -> _field = UserFieldType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> _values = Value.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Both keys are required. An entry with "field" but no "values" fails here, even if the
      // field itself parsed.
      if (_field == null) {
        missingField(reader, "field")
      }
      if (_values == null) {
        missingField(reader, "values")
      }
      return GetUserFieldsConfigurationQuery.GetUserFieldsConfiguration(
        field = _field,
        values = _values
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetUserFieldsConfigurationQuery.GetUserFieldsConfiguration
    ) {
      writer.name("field")
      UserFieldType_ResponseAdapter.toJson(writer, customScalarAdapters, value.field)
      writer.name("values")
      Value.obj().list().toJson(writer, customScalarAdapters,
          value.values)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "field",
      "values"
    )
  }

  /**
   * One selectable value: code and longLabel are required, and shortLabel may be absent or null.
   */
  object Value : Adapter<GetUserFieldsConfigurationQuery.Value> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserFieldsConfigurationQuery.Value {
      var _code: String? = null
      var _longLabel: String? = null
      var _shortLabel: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _code = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _longLabel = StringAdapter.fromJson(reader, customScalarAdapters)
          // NullableStringAdapter accepts JSON null. If the key is absent, the local stays null,
          // so {"code":"A","longLabel":"B"} gives shortLabel = null with no error.
          2 -> _shortLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // There is no check for shortLabel here, since a null shortLabel is allowed.
      if (_code == null) {
        missingField(reader, "code")
      }
      if (_longLabel == null) {
        missingField(reader, "longLabel")
      }
      return GetUserFieldsConfigurationQuery.Value(
        code = _code,
        longLabel = _longLabel,
        shortLabel = _shortLabel
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetUserFieldsConfigurationQuery.Value
    ) {
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("longLabel")
      StringAdapter.toJson(writer, customScalarAdapters, value.longLabel)
      // shortLabel is always written, even when it is null, so the output always has all three
      // keys.
      writer.name("shortLabel")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortLabel)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "code",
      "longLabel",
      "shortLabel"
    )
  }
}
