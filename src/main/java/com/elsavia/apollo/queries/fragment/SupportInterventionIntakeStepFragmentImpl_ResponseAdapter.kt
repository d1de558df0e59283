/*
 * Converts the intake-step fragment between JSON and its Kotlin data class. fromJson collects the
 * two fields by name into nullable locals, then requires both before building the object. toJson
 * writes them back in a fixed order.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.elsavia.apollo.queries.type.SupportInterventionIntakeStepKind
import com.elsavia.apollo.queries.type.adapter.SupportInterventionIntakeStepKind_ResponseAdapter

object SupportInterventionIntakeStepFragmentImpl_ResponseAdapter {
  object SupportInterventionIntakeStepFragment :
      Adapter<com.elsavia.apollo.queries.fragment.SupportInterventionIntakeStepFragment> {
    /**
     * The index of each name here is the number matched in fromJson's when branches, so the order
     * must stay in step with them.
     */
    val RESPONSE_NAMES: List<String> = listOf("isDone", "kind")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SupportInterventionIntakeStepFragment {
      var isDone: Boolean? = null
      var kind: SupportInterventionIntakeStepKind? = null
      // Keys can arrive in any order. The else branch ends the loop once selectName reports no
      // further listed name.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isDone = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> kind = SupportInterventionIntakeStepKind_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // missingField throws, so the !! conversions below never see null. The first absent field
      // (isDone before kind) is the one reported.
      if (isDone == null) {
        missingField(reader, "isDone")
      }
      if (kind == null) {
        missingField(reader, "kind")
      }
      return com.elsavia.apollo.queries.fragment.SupportInterventionIntakeStepFragment(
        isDone = isDone!!,
        kind = kind!!
      )
    }

    /**
     * Writes only name/value pairs. Opening and closing the surrounding JSON object is left to the
     * caller.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.SupportInterventionIntakeStepFragment
    ) {
      writer.name("isDone")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isDone)

      writer.name("kind")
      SupportInterventionIntakeStepKind_ResponseAdapter.toJson(writer, customScalarAdapters, value.kind)
    }
  }
}
