/*
 * Converts header fragment JSON to and from its Kotlin model. Reading takes __typename and an
 * optional programLoyalty object from the root, then rewinds and reads the same root again as a
 * base header fragment. The programLoyalty object is handled the same way: its own __typename is
 * read, then the reader rewinds into the loyalty subscription fragment adapter. Writing emits
 * __typename, then programLoyalty, then appends the base header fields to the same object.
 */
package com.elsavia.catalog.models.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@Suppress("NAME_SHADOWING", "UnusedImport")
object HeaderFragmentImpl_ResponseAdapter {

  object HeaderFragment : Adapter<com.elsavia.catalog.models.graphql.fragment.HeaderFragment> {
    /**
     * The first loop stores only these two names. After the rewind, the base header adapter reads
     * the object again.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "programLoyalty")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.catalog.models.graphql.fragment.HeaderFragment {
      var __typename: String? = null
      var programLoyalty: com.elsavia.catalog.models.graphql.fragment.HeaderFragment.ProgramLoyalty? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // An absent or null programLoyalty stays null. obj(true) buffers a present one so that
          // ProgramLoyalty.fromJson can rewind within it.
          1 -> programLoyalty = ProgramLoyalty.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // A missing __typename raises IllegalStateException with this message before any nested
      // parsing starts.
      check(__typename != null) {
        "__typename was not found"
      }

      // This rewind acts on the reader the caller supplied, so that reader must be able to return
      // to the start of the current object. Otherwise the base header adapter would see an object
      // that has already been consumed.
      reader.rewind()
      val baseHeaderFragment = BaseHeaderFragmentImpl_ResponseAdapter.BaseHeaderFragment.fromJson(reader, customScalarAdapters)

      return com.elsavia.catalog.models.graphql.fragment.HeaderFragment(
        __typename = __typename!!,
        programLoyalty = programLoyalty,
        baseHeaderFragment = baseHeaderFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.catalog.models.graphql.fragment.HeaderFragment) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("programLoyalty")
      // Writes null when value.programLoyalty is null. Otherwise it writes a full object holding
      // __typename plus the subscription fragment's fields.
      ProgramLoyalty.obj(true).nullable().toJson(writer, customScalarAdapters, value.programLoyalty)

      BaseHeaderFragmentImpl_ResponseAdapter.BaseHeaderFragment.toJson(writer, customScalarAdapters, value.baseHeaderFragment)
    }
  }

  object ProgramLoyalty : Adapter<com.elsavia.catalog.models.graphql.fragment.HeaderFragment.ProgramLoyalty> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.catalog.models.graphql.fragment.HeaderFragment.ProgramLoyalty {
      var __typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      check(__typename != null) {
        "__typename was not found"
      }

      // Rewinds inside the buffered programLoyalty object, so the subscription fragment adapter
      // reads its fields from the beginning.
      reader.rewind()
      val programLoyaltySubscriptionFragment = ProgramLoyaltySubscriptionFragmentImpl_ResponseAdapter.ProgramLoyaltySubscriptionFragment.fromJson(reader, customScalarAdapters)

      return com.elsavia.catalog.models.graphql.fragment.HeaderFragment.ProgramLoyalty(
        __typename = __typename!!,
        programLoyaltySubscriptionFragment = programLoyaltySubscriptionFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.catalog.models.graphql.fragment.HeaderFragment.ProgramLoyalty) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ProgramLoyaltySubscriptionFragmentImpl_ResponseAdapter.ProgramLoyaltySubscriptionFragment.toJson(writer, customScalarAdapters, value.programLoyaltySubscriptionFragment)
    }
  }
}
