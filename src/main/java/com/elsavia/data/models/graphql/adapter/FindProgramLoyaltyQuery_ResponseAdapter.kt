/*
 * Converts the findProgramLoyalty result between JSON and FindProgramLoyaltyQuery models. Data
 * handles the single optional top-level object and delegates it to FindProgramLoyalty.
 * FindProgramLoyalty captures __typename, rewinds, and lets the ProgramLoyaltySubscriptionFragment
 * adapter read the same object into programLoyaltySubscriptionFragment. Serialising follows the
 * same path in reverse, producing __typename followed by the fragment's members.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.FindProgramLoyaltyQuery
import com.elsavia.data.models.graphql.fragment.ProgramLoyaltySubscriptionFragmentImpl_ResponseAdapter

// @formatter:off
@Suppress(
    "NAME_SHADOWING",
    "UNUSED_ANONYMOUS_PARAMETER",
    "UNUSED_PARAMETER",
    "LocalVariableName",
    "RedundantVisibilityModifier",
    "RedundantUnitReturnType",
    "RemoveRedundantQualifierName",
    "UnusedImport",
    "Unused"
)
internal object FindProgramLoyaltyQuery_ResponseAdapter {
  object Data: Adapter<FindProgramLoyaltyQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "findProgramLoyalty"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindProgramLoyaltyQuery.Data {
      var _findProgramLoyalty: FindProgramLoyaltyQuery.FindProgramLoyalty? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the object so that FindProgramLoyalty can rewind it. nullable turns
          // a JSON null into a null field instead of passing it to the object adapter.
          0 -> _findProgramLoyalty = FindProgramLoyalty.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If findProgramLoyalty never appears, the value stays null; unlike __typename below, its
      // absence is not treated as an error.
      return FindProgramLoyaltyQuery.Data(
        findProgramLoyalty = _findProgramLoyalty
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindProgramLoyaltyQuery.Data) {
      writer.name("findProgramLoyalty")
      FindProgramLoyalty.obj(true).nullable().toJson(writer, customScalarAdapters, value.findProgramLoyalty)
    }
  }

  object FindProgramLoyalty: Adapter<FindProgramLoyaltyQuery.FindProgramLoyalty> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindProgramLoyaltyQuery.FindProgramLoyalty {
      var ___typename: String? = null
      // The loop keeps reading members until selectName reports no further match in
      // RESPONSE_NAMES.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val programLoyaltySubscriptionFragment = ProgramLoyaltySubscriptionFragmentImpl_ResponseAdapter.ProgramLoyaltySubscriptionFragment.fromJson(reader, customScalarAdapters)
      // A missing __typename fails through missingField instead of producing a model without it.
      return FindProgramLoyaltyQuery.FindProgramLoyalty(
        __typename = ___typename ?: missingField(reader, "__typename"),
        programLoyaltySubscriptionFragment = programLoyaltySubscriptionFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindProgramLoyaltyQuery.FindProgramLoyalty) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Because it is written after __typename, the fragment's members go into the same open
      // object. The enclosing beginObject and endObject come from the obj() wrapper used by Data.
      ProgramLoyaltySubscriptionFragmentImpl_ResponseAdapter.ProgramLoyaltySubscriptionFragment.toJson(writer, customScalarAdapters, value.programLoyaltySubscriptionFragment)
    }
  }
}
