/*
 * Converts the JSON response of SupportInterventionOptionsQuery to and from its Kotlin models.
 * Data reads the one top-level field and passes the nested object to SupportInterventionOptions.
 * That adapter first picks out __typename, then rewinds so the fragment adapter can read the same
 * object again for its own fields. Writing follows the same order: __typename goes out first, then
 * the fragment adds its fields to the same object. Both required fields end parsing through
 * missingField when they are absent.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.SupportInterventionOptionsQuery
import com.elsavia.apollo.queries.fragment.SupportInterventionOptionsResultFragmentImpl_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantExplicitType", "LocalVariableType", "UNCHECKED_CAST")
object SupportInterventionOptionsQuery_ResponseAdapter {
  object Data : Adapter<SupportInterventionOptionsQuery.Data> {
    /**
     * Position in this list is the index selectName returns, so index 0 is the only branch in the
     * when below.
     */
    val RESPONSE_NAMES: List<String> = listOf("supportInterventionOptions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SupportInterventionOptionsQuery.Data {
      var supportInterventionOptions: SupportInterventionOptionsQuery.SupportInterventionOptions? =
          null
      // Names are read until selectName returns anything other than 0; at that point the field is
      // either set or still null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole nested object, which the nested adapter needs because it
          // calls reader.rewind().
          0 -> supportInterventionOptions =
              SupportInterventionOptions.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the name never appeared, missingField throws instead of letting Data be built with a
      // null field.
      return SupportInterventionOptionsQuery.Data(
        supportInterventionOptions = supportInterventionOptions ?: missingField(reader,
            "supportInterventionOptions")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SupportInterventionOptionsQuery.Data
    ) {
      writer.name("supportInterventionOptions")
      SupportInterventionOptions.obj(true).toJson(writer, customScalarAdapters,
          value.supportInterventionOptions)
    }
  }

  object SupportInterventionOptions : Adapter<SupportInterventionOptionsQuery.SupportInterventionOptions> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SupportInterventionOptionsQuery.SupportInterventionOptions {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding to the start of the buffered object lets the fragment adapter see every field
      // again, __typename included; without it the fragment would start after the fields already
      // consumed.
      reader.rewind()
      val supportInterventionOptionsResultFragment =
          SupportInterventionOptionsResultFragmentImpl_ResponseAdapter.SupportInterventionOptionsResultFragment.fromJson(reader,
          customScalarAdapters)
      return SupportInterventionOptionsQuery.SupportInterventionOptions(
        __typename = __typename ?: missingField(reader, "__typename"),
        supportInterventionOptionsResultFragment =
            supportInterventionOptionsResultFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SupportInterventionOptionsQuery.SupportInterventionOptions
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields straight into the object already holding __typename, with
      // no name or nesting of its own.
      SupportInterventionOptionsResultFragmentImpl_ResponseAdapter.SupportInterventionOptionsResultFragment.toJson(writer,
          customScalarAdapters, value.supportInterventionOptionsResultFragment)
    }
  }
}
