/*
 * Converts the JSON response of GetUserFieldsConfigurationQuery to and from its Kotlin classes,
 * which are nested three levels deep. Data reads the top-level list, GetUserFieldsConfiguration
 * reads each entry of that list, and Value reads each element of an entry's values array. Each
 * fromJson stores fields in local variables in whatever order they arrive, then checks the
 * required ones and builds the object. Each toJson writes the names in a fixed order and relies on
 * the caller's obj() wrapper to open and close the surrounding object.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.GetUserFieldsConfigurationQuery
import com.elsavia.apollo.queries.type.UserFieldType
import com.elsavia.apollo.queries.type.adapter.UserFieldType_ResponseAdapter

object GetUserFieldsConfigurationQuery_ResponseAdapter {
  object Data : Adapter<GetUserFieldsConfigurationQuery.Data> {
    /**
     * selectName returns an index into this list, so the when branches below must follow the same
     * order.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "getUserFieldsConfiguration"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserFieldsConfigurationQuery.Data {
      var _getUserFieldsConfiguration: List<GetUserFieldsConfigurationQuery.GetUserFieldsConfiguration>? = null
      // Fields may arrive in any order, and the loop ends as soon as selectName stops returning
      // one of the listed indexes.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps each element in begin/end object calls, and list() reads the JSON array
          // around those elements.
          0 -> _getUserFieldsConfiguration = GetUserFieldsConfigurationQuery_ResponseAdapter.GetUserFieldsConfiguration.obj().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // missingField throws, so a response without the list fails here instead of producing a Data
      // whose list is null.
      if (_getUserFieldsConfiguration == null) missingField(reader, "getUserFieldsConfiguration")
      return GetUserFieldsConfigurationQuery.Data(
        getUserFieldsConfiguration = _getUserFieldsConfiguration
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserFieldsConfigurationQuery.Data) {
      writer.name("getUserFieldsConfiguration")
      // Uses the same obj().list() chain as fromJson, so each element is written as a JSON object
      // inside an array.
      GetUserFieldsConfigurationQuery_ResponseAdapter.GetUserFieldsConfiguration.obj().list().toJson(writer, customScalarAdapters, value.getUserFieldsConfiguration)
    }
  }

  object GetUserFieldsConfiguration : Adapter<GetUserFieldsConfigurationQuery.GetUserFieldsConfiguration> {
    val RESPONSE_NAMES: List<String> = listOf(
      "field",
      "values"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserFieldsConfigurationQuery.GetUserFieldsConfiguration {
      var _field: UserFieldType? = null
      var _values: List<GetUserFieldsConfigurationQuery.Value>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The enum value is decoded by the generated UserFieldType adapter, not read as a plain
          // string.
          0 -> _field = UserFieldType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> _values = GetUserFieldsConfigurationQuery_ResponseAdapter.Value.obj().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Both field and values are required, and the first one that is absent throws before any
      // object is constructed.
      if (_field == null) missingField(reader, "field")
      if (_values == null) missingField(reader, "values")
      return GetUserFieldsConfigurationQuery.GetUserFieldsConfiguration(
        field = _field,
        values = _values
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserFieldsConfigurationQuery.GetUserFieldsConfiguration) {
      writer.name("field")
      UserFieldType_ResponseAdapter.toJson(writer, customScalarAdapters, value.field)
      writer.name("values")
      GetUserFieldsConfigurationQuery_ResponseAdapter.Value.obj().list().toJson(writer, customScalarAdapters, value.values)
    }
  }

  object Value : Adapter<GetUserFieldsConfigurationQuery.Value> {
    val RESPONSE_NAMES: List<String> = listOf(
      "code",
      "longLabel",
      "shortLabel"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserFieldsConfigurationQuery.Value {
      var _code: String? = null
      var _longLabel: String? = null
      var _shortLabel: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _code = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _longLabel = StringAdapter.fromJson(reader, customScalarAdapters)
          // shortLabel is optional because NullableStringAdapter accepts a JSON null, and unlike
          // code and longLabel it is not checked after the loop, so an absent shortLabel stays
          // null.
          2 -> _shortLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      if (_code == null) missingField(reader, "code")
      if (_longLabel == null) missingField(reader, "longLabel")
      return GetUserFieldsConfigurationQuery.Value(
        code = _code,
        longLabel = _longLabel,
        shortLabel = _shortLabel
      )
    }

    /**
     * All three names are always written, so a null shortLabel is written out as a JSON null
     * rather than left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserFieldsConfigurationQuery.Value) {
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("longLabel")
      StringAdapter.toJson(writer, customScalarAdapters, value.longLabel)
      writer.name("shortLabel")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortLabel)
    }
  }
}
