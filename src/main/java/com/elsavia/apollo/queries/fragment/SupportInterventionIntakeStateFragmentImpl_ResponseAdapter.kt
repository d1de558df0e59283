/*
 * Converts SupportInterventionIntakeStateFragment to and from JSON. The outer adapter reads
 * currentStep and steps by name and requires steps. Each list element is buffered and parsed by
 * the Step adapter, which reads __typename, rewinds the element and passes it to the intake step
 * fragment adapter. Writing mirrors this, putting each step's __typename and fragment fields into
 * one object.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.type.SupportInterventionIntakeStepKind
import com.elsavia.apollo.queries.type.adapter.SupportInterventionIntakeStepKind_ResponseAdapter

object SupportInterventionIntakeStateFragmentImpl_ResponseAdapter {
  object SupportInterventionIntakeStateFragment :
      Adapter<com.elsavia.apollo.queries.fragment.SupportInterventionIntakeStateFragment>
      {
    val RESPONSE_NAMES: List<String> = listOf(
      "currentStep",
      "steps"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SupportInterventionIntakeStateFragment {
      var currentStep: SupportInterventionIntakeStepKind? = null
      var steps: List<com.elsavia.apollo.queries.fragment.SupportInterventionIntakeStateFragment.Step>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> currentStep =
              SupportInterventionIntakeStepKind_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          // list() reads a JSON array, and obj(true) buffers each element so Step.fromJson can
          // rewind it. Neither is wrapped in nullable(), so both the list and its elements are
          // non-null.
          1 -> steps = Step.obj(
              true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // currentStep may stay null, but a response without steps makes missingField throw. An empty
      // array is accepted and yields an empty list.
      return com.elsavia.apollo.queries.fragment.SupportInterventionIntakeStateFragment(
          currentStep = currentStep,
          steps = steps ?: missingField(reader, "steps")
      )
    }

    /**
     * Emits fields into an object the caller has already opened. A null currentStep goes through
     * the nullable adapter.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.SupportInterventionIntakeStateFragment,
    ) {
      writer.name("currentStep")
      SupportInterventionIntakeStepKind_ResponseAdapter.nullable().toJson(writer,
          customScalarAdapters, value.currentStep)
      writer.name("steps")
      Step.obj(true).list().toJson(writer, customScalarAdapters, value.steps)
    }
  }

  object Step : Adapter<com.elsavia.apollo.queries.fragment.SupportInterventionIntakeStateFragment.Step> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SupportInterventionIntakeStateFragment.Step {
      var __typename: String? = null
      // This first pass captures only __typename. The rest of each step object is read by the step
      // fragment adapter after the rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the start of this step element, which is possible because obj(true) buffered
      // it. This lets the fragment adapter parse the whole element, not just what the first pass
      // left.
      reader.rewind()
      val supportInterventionIntakeStepFragment =
          SupportInterventionIntakeStepFragmentImpl_ResponseAdapter.SupportInterventionIntakeStepFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.apollo.queries.fragment.SupportInterventionIntakeStateFragment.Step(
          __typename = __typename ?: missingField(reader, "__typename"),
          supportInterventionIntakeStepFragment = supportInterventionIntakeStepFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.SupportInterventionIntakeStateFragment.Step,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the fragment's fields into the same step object as __typename, with no nested
      // object.
      SupportInterventionIntakeStepFragmentImpl_ResponseAdapter.SupportInterventionIntakeStepFragment.toJson(writer,
          customScalarAdapters, value.supportInterventionIntakeStepFragment)
    }
  }
}
