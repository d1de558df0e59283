/*
 * Parses and writes the company fields configuration response, which is a tree of four levels:
 * Data holds a list of field configurations, each configuration holds a list of values, and each
 * value holds a list of functions. Every level reaches the next through obj().list(), so each
 * array element is read as its own JSON object by the adapter beneath it. All fields at every
 * level are required; each fromJson gathers them in nullable locals and calls missingField, which
 * throws, for any key that never appeared. toJson writes the same keys in RESPONSE_NAMES order.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.GetCompanyFieldsConfigurationQuery

object GetCompanyFieldsConfigurationQuery_ResponseAdapter {
    object Data : Adapter<GetCompanyFieldsConfigurationQuery.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCompanyFieldsConfigurationQuery.Data {
            var _getCompanyFieldsConfiguration: List<GetCompanyFieldsConfigurationQuery.GetCompanyFieldsConfiguration>? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // An empty array gives an empty list, which is non-null and passes the
                    // required check below; only a missing key fails it.
                    0 -> _getCompanyFieldsConfiguration = GetCompanyFieldsConfiguration.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            if(_getCompanyFieldsConfiguration == null){
                missingField(reader, "getCompanyFieldsConfiguration")
            }
            // missingField throws, so reaching this line means the list was read.
            return GetCompanyFieldsConfigurationQuery.Data(_getCompanyFieldsConfiguration)
        }
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCompanyFieldsConfigurationQuery.Data){
            writer.name("getCompanyFieldsConfiguration")
            GetCompanyFieldsConfiguration.obj().list().toJson(writer, customScalarAdapters, value.getCompanyFieldsConfiguration)
        }
        val RESPONSE_NAMES: List<String> = listOf("getCompanyFieldsConfiguration")
    }
    /**
     * Assumes the reader is already inside one array element's object; obj() in the parent adapter
     * opens and closes it.
     */
    object GetCompanyFieldsConfiguration : Adapter<GetCompanyFieldsConfigurationQuery.GetCompanyFieldsConfiguration> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCompanyFieldsConfigurationQuery.GetCompanyFieldsConfiguration {
            var _field: String? = null
            var _values: List<GetCompanyFieldsConfigurationQuery.Value>? = null
            loop@while(true) {
                // selectName gives the position of the matched name in RESPONSE_NAMES, so branch 0
                // must stay "field" and branch 1 "values"; any other result ends the loop.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _field = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _values = Value.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Example: {"field": "x", "values": []} builds ("x", empty list), while {"field": "x"}
            // throws for "values" because the elvis operand is still null.
            return GetCompanyFieldsConfigurationQuery.GetCompanyFieldsConfiguration(_field ?: missingField(reader, "field"),_values ?: missingField(reader, "values"))
        }
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCompanyFieldsConfigurationQuery.GetCompanyFieldsConfiguration){
            writer.name("field")
            StringAdapter.toJson(writer, customScalarAdapters, value.field)
            writer.name("values")
            Value.obj().list().toJson(writer, customScalarAdapters, value.values)
        }
        val RESPONSE_NAMES: List<String> = listOf("field",
            "values"
        )
    }
    object Value : Adapter<GetCompanyFieldsConfigurationQuery.Value> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCompanyFieldsConfigurationQuery.Value {
            var _code: String? = null
            var _label: String? = null
            // Holds the nested array of function objects, each parsed by the Function adapter
            // below.
            var _functions: List<GetCompanyFieldsConfigurationQuery.Function>? = null
            loop@while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _code = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _label = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _functions = Function.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Arguments are evaluated left to right, so when several keys are missing the error
            // names code first, then label, then functions.
            return GetCompanyFieldsConfigurationQuery.Value(_code ?: missingField(reader, "code"),_label ?: missingField(reader, "label"),_functions ?: missingField(reader, "functions"))
        }
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCompanyFieldsConfigurationQuery.Value){
            writer.name("code")
            StringAdapter.toJson(writer, customScalarAdapters, value.code)
            writer.name("label")
            StringAdapter.toJson(writer, customScalarAdapters, value.label)
            writer.name("functions")
            // Functions are written as an array of objects through the same obj().list() wrapper
            // that reads them.
            Function.obj().list().toJson(writer, customScalarAdapters, value.functions)
        }
        val RESPONSE_NAMES: List<String> = listOf("code",
            "label",
            "functions"
        )
    }
    /**
     * Leaf of the tree: two required strings and no nested objects.
     */
    object Function : Adapter<GetCompanyFieldsConfigurationQuery.Function> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCompanyFieldsConfigurationQuery.Function {
            var _code: String? = null
            var _label: String? = null
            loop@while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _code = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _label = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Both values must have been seen; otherwise missingField throws and names the first
            // absent key.
            return GetCompanyFieldsConfigurationQuery.Function(_code ?: missingField(reader, "code"),_label ?: missingField(reader, "label"))
        }
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCompanyFieldsConfigurationQuery.Function){
            writer.name("code")
            StringAdapter.toJson(writer, customScalarAdapters, value.code)
            writer.name("label")
            StringAdapter.toJson(writer, customScalarAdapters, value.label)
        }
        val RESPONSE_NAMES: List<String> = listOf("code",
            "label"
        )
    }
}
