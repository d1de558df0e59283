/*
 * Converts SearchContextFragment result types to and from Apollo JSON. The top-level adapter reads
 * details, kind and title. It passes details to Details wrapped with obj(true), which buffers that
 * object so it can be rewound. Details first reads only __typename. It then rewinds and re-reads
 * the same object once for each inline fragment whose type condition matches, delegating to the
 * per-type adapters. Those adapters rewind again to hand the whole object to the detail fragment
 * adapters. Writing follows the same order.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.elsavia.apollo.queries.type.SearchContextKind
import com.elsavia.apollo.queries.type.adapter.SearchContextKind_ResponseAdapter

object SearchContextFragmentImpl_ResponseAdapter {
  /**
   * Adapter for the polymorphic details object; it needs a rewindable reader, which the obj(true)
   * wrapper at its call site supplies.
   */
  object Details : Adapter<com.elsavia.apollo.queries.fragment.SearchContextFragment.Details> {
    /**
     * Only __typename is selected here; the inline-fragment adapters read all other fields after a
     * rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SearchContextFragment.Details {
      var __typename: String? = null
      var onSearchContextCategoryDetails: com.elsavia.apollo.queries.fragment.SearchContextFragment.OnSearchContextCategoryDetails? = null
      var onSearchContextOpecoDetails: com.elsavia.apollo.queries.fragment.SearchContextFragment.OnSearchContextOpecoDetails? = null
      // Reads names until selectName returns anything but 0, keeping the last __typename value
      // seen.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // An absent __typename fails here with an IllegalStateException from check, before any
      // branch is chosen, unlike the nested adapters, which use missingField.
      check(__typename != null) {
        "__typename was not found"
      }
      // True when __typename names this type; for example "SearchContextCategoryDetails" fills the
      // category field and leaves the other null. The two checks are independent, not else-if.
      if (possibleTypes("SearchContextCategoryDetails").evaluate(
          customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // onSearchContextCategoryDetails
        reader.rewind()
        // The rewind just above returns to the start of the object, because the typename loop has
        // already consumed fields; without it the fragment adapter would miss them.
        onSearchContextCategoryDetails = OnSearchContextCategoryDetails.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("SearchContextOpecoDetails").evaluate(
          customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // onSearchContextOpecoDetails
        reader.rewind()
        // Same rewind-and-reread for the other type; with a typename matching neither, both fields
        // stay null and only __typename is kept.
        onSearchContextOpecoDetails = OnSearchContextOpecoDetails.fromJson(reader, customScalarAdapters)
      }
      return com.elsavia.apollo.queries.fragment.SearchContextFragment.Details(
        __typename = __typename,
        onSearchContextCategoryDetails = onSearchContextCategoryDetails,
        onSearchContextOpecoDetails = onSearchContextOpecoDetails
      )
    }

    /**
     * Writes into the object that the obj wrapper has already opened, so there are no begin or end
     * calls here.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.SearchContextFragment.Details
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Null inline fragments are skipped, so the output only carries the fields of the matched
      // type.
      if (value.onSearchContextCategoryDetails != null) {
        OnSearchContextCategoryDetails.toJson(writer, customScalarAdapters,
            value.onSearchContextCategoryDetails)
      }
      if (value.onSearchContextOpecoDetails != null) {
        OnSearchContextOpecoDetails.toJson(writer, customScalarAdapters,
            value.onSearchContextOpecoDetails)
      }
    }
  }

  /**
   * Reads the category branch: its own __typename plus the full category details fragment, both
   * taken from the same object.
   */
  object OnSearchContextCategoryDetails : Adapter<com.elsavia.apollo.queries.fragment.SearchContextFragment.OnSearchContextCategoryDetails> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SearchContextFragment.OnSearchContextCategoryDetails {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Rewinds so the detail fragment adapter sees every field of the object, including those
      // this loop moved past.
      reader.rewind()
      val searchContextCategoryDetailsFragment = SearchContextCategoryDetailsFragmentImpl_ResponseAdapter.SearchContextCategoryDetailsFragment.fromJson(reader,
          customScalarAdapters)
      // A missing __typename throws here through missingField rather than staying null.
      return com.elsavia.apollo.queries.fragment.SearchContextFragment.OnSearchContextCategoryDetails(
        __typename = __typename ?: missingField(reader, "__typename"),
        searchContextCategoryDetailsFragment = searchContextCategoryDetailsFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.SearchContextFragment.OnSearchContextCategoryDetails
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields are written flat into the same object after __typename, not under a nested
      // key.
      SearchContextCategoryDetailsFragmentImpl_ResponseAdapter.SearchContextCategoryDetailsFragment.toJson(writer,
          customScalarAdapters, value.searchContextCategoryDetailsFragment)
    }
  }

  /**
   * Mirror of the category adapter for the other details type, with the same rewind requirement.
   */
  object OnSearchContextOpecoDetails : Adapter<com.elsavia.apollo.queries.fragment.SearchContextFragment.OnSearchContextOpecoDetails> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SearchContextFragment.OnSearchContextOpecoDetails {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      reader.rewind()
      val searchContextOpecoDetailsFragment = SearchContextOpecoDetailsFragmentImpl_ResponseAdapter.SearchContextOpecoDetailsFragment.fromJson(reader,
          customScalarAdapters)
      return com.elsavia.apollo.queries.fragment.SearchContextFragment.OnSearchContextOpecoDetails(
        __typename = __typename ?: missingField(reader, "__typename"),
        searchContextOpecoDetailsFragment = searchContextOpecoDetailsFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.SearchContextFragment.OnSearchContextOpecoDetails
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SearchContextOpecoDetailsFragmentImpl_ResponseAdapter.SearchContextOpecoDetailsFragment.toJson(writer,
          customScalarAdapters, value.searchContextOpecoDetailsFragment)
    }
  }

  /**
   * Entry adapter for the fragment itself; fields may arrive in any order, since each name maps to
   * its own index.
   */
  object SearchContextFragment : Adapter<com.elsavia.apollo.queries.fragment.SearchContextFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
      "details",
      "kind",
      "title"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SearchContextFragment {
      var details: com.elsavia.apollo.queries.fragment.SearchContextFragment.Details? = null
      var kind: SearchContextKind? = null
      var title: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the details object so Details can rewind it, and nullable() turns a
          // JSON null into null details.
          0 -> details = Details.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // kind is required: if it never appears, construction below fails through missingField.
          1 -> kind = SearchContextKind_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // title accepts JSON null and stays null when the key is absent.
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.elsavia.apollo.queries.fragment.SearchContextFragment(
        details = details,
        kind = kind ?: missingField(reader, "kind"),
        title = title
      )
    }

    /**
     * Always writes all three keys in a fixed order, emitting null for absent details or title.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.SearchContextFragment
    ) {
      writer.name("details")
      Details.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.details)
      writer.name("kind")
      SearchContextKind_ResponseAdapter.toJson(writer, customScalarAdapters, value.kind)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }
}
