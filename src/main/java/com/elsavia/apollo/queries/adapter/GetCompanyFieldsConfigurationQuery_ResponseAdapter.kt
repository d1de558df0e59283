/*
 * Converts the JSON data of GetCompanyFieldsConfigurationQuery into its Kotlin model and back,
 * three levels deep: a list of field configurations, each with a list of values, each with a list
 * of functions. Each level has its own adapter object. Its fromJson collects the known keys into
 * nullable locals, then builds the model, throwing through missingField for any key that never
 * appeared. Its toJson writes the same keys in the order of RESPONSE_NAMES and delegates each
 * nested list to the next adapter down. Nested objects here use obj() without buffering, and no
 * adapter in this file rewinds the reader.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.GetCompanyFieldsConfigurationQuery

object GetCompanyFieldsConfigurationQuery_ResponseAdapter {
  object Data : Adapter<GetCompanyFieldsConfigurationQuery.Data> {
    /**
     * The index of each name in this list is the number selectName returns, and the when branches
     * in fromJson match on that index.
     */
    val RESPONSE_NAMES: List<String> = listOf("getCompanyFieldsConfiguration")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetCompanyFieldsConfigurationQuery.Data {
      var _getCompanyFieldsConfiguration:
          List<GetCompanyFieldsConfigurationQuery.GetCompanyFieldsConfiguration>? = null
      // Loops until selectName returns -1 at the end of the object; keys not in RESPONSE_NAMES are
      // skipped, and a key seen twice keeps its last value.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps GetCompanyFieldsConfiguration.fromJson in begin and end object calls for
          // each array element, and list() reads the surrounding array.
          0 -> _getCompanyFieldsConfiguration =
              GetCompanyFieldsConfiguration.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCompanyFieldsConfigurationQuery.Data(
        getCompanyFieldsConfiguration = _getCompanyFieldsConfiguration ?: missingField(reader,
            "getCompanyFieldsConfiguration")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetCompanyFieldsConfigurationQuery.Data
    ) {
      writer.name("getCompanyFieldsConfiguration")
      GetCompanyFieldsConfiguration.obj().list().toJson(writer, customScalarAdapters,
          value.getCompanyFieldsConfiguration)
    }
  }

  object GetCompanyFieldsConfiguration :
      Adapter<GetCompanyFieldsConfigurationQuery.GetCompanyFieldsConfiguration> {
    /**
     * Index 0 selects field and index 1 selects values below, so reordering this list means
     * reordering the when branches too.
     */
    val RESPONSE_NAMES: List<String> = listOf("field", "values")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetCompanyFieldsConfigurationQuery.GetCompanyFieldsConfiguration {
      var _field: String? = null
      var _values: List<GetCompanyFieldsConfigurationQuery.Value>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _field = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _values = Value.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, an element that has field but no values key ends the loop with _values still
      // null, so missingField throws for values and the whole response fails to parse.
      return GetCompanyFieldsConfigurationQuery.GetCompanyFieldsConfiguration(
        field = _field ?: missingField(reader, "field"),
        values = _values ?: missingField(reader, "values")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetCompanyFieldsConfigurationQuery.GetCompanyFieldsConfiguration
    ) {
      writer.name("field")
      StringAdapter.toJson(writer, customScalarAdapters, value.field)
      writer.name("values")
      Value.obj().list().toJson(writer, customScalarAdapters, value.values)
    }
  }

  object Value : Adapter<GetCompanyFieldsConfigurationQuery.Value> {
    /**
     * code, label and functions map to branches 0, 1 and 2, and this order must stay aligned with
     * fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("code", "label", "functions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetCompanyFieldsConfigurationQuery.Value {
      var _code: String? = null
      var _label: String? = null
      var _functions: List<GetCompanyFieldsConfigurationQuery.Function>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _code = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _label = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _functions =
              Function.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three keys are required; an empty functions array is valid and yields an empty list,
      // while a missing functions key throws.
      return GetCompanyFieldsConfigurationQuery.Value(
        code = _code ?: missingField(reader, "code"),
        label = _label ?: missingField(reader, "label"),
        functions = _functions ?: missingField(reader, "functions")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetCompanyFieldsConfigurationQuery.Value
    ) {
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("functions")
      Function.obj().list().toJson(writer, customScalarAdapters, value.functions)
    }
  }

  object Function : Adapter<GetCompanyFieldsConfigurationQuery.Function> {
    /**
     * Uses the same names, code and label, as Value but without the third entry, because Function
     * is the innermost level and has no nested list.
     */
    val RESPONSE_NAMES: List<String> = listOf("code", "label")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetCompanyFieldsConfigurationQuery.Function {
      var _code: String? = null
      var _label: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _code = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _label = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCompanyFieldsConfigurationQuery.Function(
        code = _code ?: missingField(reader, "code"),
        label = _label ?: missingField(reader, "label")
      )
    }

    /**
     * Writes code, then label, with no begin or end object calls; the obj() wrapper used in
     * Value.toJson supplies those.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetCompanyFieldsConfigurationQuery.Function
    ) {
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
  }
}
