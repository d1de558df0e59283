/*
 * Converts the findProgramLoyalty query response between JSON and FindProgramLoyaltyQuery.Data,
 * where the program may be null. Data reads the one top-level key through obj(true).nullable(),
 * which buffers a present object and maps JSON null to null. FindProgramLoyalty reads the object
 * in two passes: first it scans for __typename, then it rewinds and hands the whole object to the
 * program loyalty subscription fragment adapter. Serialization keeps that order, writing
 * __typename and then delegating to the fragment adapter.
 */
package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.elsavia.catalog.models.graphql.FindProgramLoyaltyQuery
import com.elsavia.catalog.models.graphql.fragment.ProgramLoyaltySubscriptionFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object FindProgramLoyaltyQuery_ResponseAdapter {
  public object Data : Adapter<FindProgramLoyaltyQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("findProgramLoyalty")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindProgramLoyaltyQuery.Data {
      var _findProgramLoyalty: FindProgramLoyaltyQuery.FindProgramLoyalty? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Wrapping with obj(true) buffers the object so FindProgramLoyalty can rewind it, and
          // nullable() returns null for a JSON null without calling the inner adapter.
          0 -> _findProgramLoyalty = FindProgramLoyalty.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Because the field is nullable and has no !!, a response that lacks the findProgramLoyalty
      // key still builds Data with a null value.
      return FindProgramLoyaltyQuery.Data(
        findProgramLoyalty = _findProgramLoyalty,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindProgramLoyaltyQuery.Data) {
      writer.name("findProgramLoyalty")
      // The key is always written, and a null findProgramLoyalty is written as JSON null under
      // that key.
      FindProgramLoyalty.obj(true).nullable().toJson(writer, customScalarAdapters, value.findProgramLoyalty)
    }
  }

  public object FindProgramLoyalty : Adapter<FindProgramLoyaltyQuery.FindProgramLoyalty> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindProgramLoyaltyQuery.FindProgramLoyalty {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter reads __typename as a plain string, and when selectName returns any
          // result other than 0 the loop stops.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws IllegalStateException, so the fragment adapter never sees an
      // object without it.
      check(__typename != null) {
        "__typename was not found"
      }

      // Going back to the start of the buffered object lets the fragment adapter read every field
      // from the beginning; this depends on the obj(true) wrapping in Data.
      reader.rewind()
      val programLoyaltySubscriptionFragment = ProgramLoyaltySubscriptionFragmentImpl_ResponseAdapter.ProgramLoyaltySubscriptionFragment.fromJson(reader, customScalarAdapters)

      return FindProgramLoyaltyQuery.FindProgramLoyalty(
        __typename = __typename,
        programLoyaltySubscriptionFragment = programLoyaltySubscriptionFragment
      )
    }

    /**
     * The enclosing obj wrapper supplies the object braces, so the fragment adapter's fields are
     * written into the same object as __typename.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindProgramLoyaltyQuery.FindProgramLoyalty) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ProgramLoyaltySubscriptionFragmentImpl_ResponseAdapter.ProgramLoyaltySubscriptionFragment.toJson(writer, customScalarAdapters, value.programLoyaltySubscriptionFragment)
    }
  }
}
