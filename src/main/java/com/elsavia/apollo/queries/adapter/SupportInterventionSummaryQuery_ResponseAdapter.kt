/*
 * Maps the JSON response of SupportInterventionSummaryQuery to its Kotlin models and back. Data
 * reads the single summary field through SupportInterventionSummary. That adapter reads
 * __typename, rewinds the buffered object, and then builds the summary fragment from the same
 * fields. On output the same pair is written into one JSON object, __typename first. A missing
 * __typename or a missing summary makes missingField throw.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.SupportInterventionSummaryQuery
import com.elsavia.apollo.queries.fragment.SupportInterventionSummaryFragmentImpl_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantExplicitType", "LocalVariableType", "UNCHECKED_CAST")
object SupportInterventionSummaryQuery_ResponseAdapter {
  object Data : Adapter<SupportInterventionSummaryQuery.Data> {
    /**
     * selectName answers with a position in this list, so 0 means supportInterventionSummary and
     * any other result ends the read.
     */
    val RESPONSE_NAMES: List<String> = listOf("supportInterventionSummary")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SupportInterventionSummaryQuery.Data {
      var supportInterventionSummary: SupportInterventionSummaryQuery.SupportInterventionSummary? =
          null
      // Nothing is kept from names other than the one listed, so a response without the field
      // leaves it null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The buffered obj(true) wrapper is required because SupportInterventionSummary rewinds
          // the reader after taking __typename.
          0 -> supportInterventionSummary =
              SupportInterventionSummary.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The elvis turns an absent field into a missingField failure, so Data never holds a null
      // summary.
      return SupportInterventionSummaryQuery.Data(
        supportInterventionSummary = supportInterventionSummary ?: missingField(reader,
            "supportInterventionSummary")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SupportInterventionSummaryQuery.Data
    ) {
      writer.name("supportInterventionSummary")
      SupportInterventionSummary.obj(true).toJson(writer, customScalarAdapters,
          value.supportInterventionSummary)
    }
  }

  object SupportInterventionSummary : Adapter<SupportInterventionSummaryQuery.SupportInterventionSummary> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SupportInterventionSummaryQuery.SupportInterventionSummary {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without rewinding, the fragment adapter would begin after __typename and would miss any
      // field that came before it in the object.
      reader.rewind()
      // The fragment adapter reads the whole object on its own, so __typename and the fragment
      // come from the same fields.
      val supportInterventionSummaryFragment =
          SupportInterventionSummaryFragmentImpl_ResponseAdapter.SupportInterventionSummaryFragment.fromJson(reader,
          customScalarAdapters)
      return SupportInterventionSummaryQuery.SupportInterventionSummary(
        __typename = __typename ?: missingField(reader, "__typename"),
        supportInterventionSummaryFragment = supportInterventionSummaryFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SupportInterventionSummaryQuery.SupportInterventionSummary
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment fields follow __typename inside the same object, so output has the flat shape
      // the reader expects.
      SupportInterventionSummaryFragmentImpl_ResponseAdapter.SupportInterventionSummaryFragment.toJson(writer,
          customScalarAdapters, value.supportInterventionSummaryFragment)
    }
  }
}
