/*
 * Converts category objects between JSON and the AnyCategoryFragment model, choosing the nested
 * wrapper from the value of __typename. The outer fromJson reads __typename first. For each
 * matching kind it rewinds the reader and hands the whole object to that kind's adapter, which
 * reads __typename again, rewinds once more and delegates to the adapter of the wrapped fragment.
 * toJson runs the same chain the other way, writing __typename and then each non-null wrapper's
 * fields into one object. The reader must support rewind, since one object is read several times.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.possibleTypes

object AnyCategoryFragmentImpl_ResponseAdapter {
  object AnyCategoryFragment :
      Adapter<com.elsavia.apollo.queries.fragment.AnyCategoryFragment> {
    /**
     * Only __typename is picked out in the first pass; the wrapped fragments read the remaining
     * fields after a rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.AnyCategoryFragment  {
      var __typename: String? = null
      var onAemSearchCategory:
          com.elsavia.apollo.queries.fragment.AnyCategoryFragment.OnAemSearchCategory? = null
      var onSearchCategory:
          com.elsavia.apollo.queries.fragment.AnyCategoryFragment.OnSearchCategory? = null
      var onPromotionalSearchCategory:
          com.elsavia.apollo.queries.fragment.AnyCategoryFragment.OnPromotionalSearchCategory? =
          null
      // The loop stores __typename whenever selectName returns 0 and leaves on any other result;
      // nothing else from the object is kept here.
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Without __typename no kind can be chosen, so a missing value fails here with
      // IllegalStateException rather than through missingField as in the nested adapters.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Each check matches when __typename equals the single name given, and one string can equal
      // only one of the three names, so at most one wrapper is built. Example: __typename
      // "SearchCategory" fails the first check, passes the second and fails the third, so only
      // onSearchCategory is set. An unlisted name leaves all three null.
      if (possibleTypes("AemSearchCategory").evaluate(
            customScalarAdapters.falseVariables, __typename!!,
            customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The first pass has already moved past __typename, so the reader is taken back to the
        // start of the object before the wrapper adapter reads it from the beginning.
        reader.rewind()
        onAemSearchCategory = OnAemSearchCategory.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("SearchCategory").evaluate(
            customScalarAdapters.falseVariables, __typename!!,
            customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onSearchCategory = OnSearchCategory.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("PromotionalSearchCategory").evaluate(
            customScalarAdapters.falseVariables, __typename!!,
            customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onPromotionalSearchCategory = OnPromotionalSearchCategory.fromJson(reader,
            customScalarAdapters)
      }
      return com.elsavia.apollo.queries.fragment.AnyCategoryFragment(
        __typename = __typename!!,
        onAemSearchCategory = onAemSearchCategory,
        onSearchCategory = onSearchCategory,
        onPromotionalSearchCategory = onPromotionalSearchCategory,
      )
    }

    /**
     * Writes fields only, with no beginObject or endObject, so the caller must already have opened
     * the object; each non-null wrapper adds its fields to that same object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.AnyCategoryFragment
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onAemSearchCategory != null) {
        OnAemSearchCategory.toJson(writer, customScalarAdapters, value.onAemSearchCategory)
      }
      if (value.onSearchCategory != null) {
        OnSearchCategory.toJson(writer, customScalarAdapters, value.onSearchCategory)
      }
      if (value.onPromotionalSearchCategory != null) {
        OnPromotionalSearchCategory.toJson(writer, customScalarAdapters,
            value.onPromotionalSearchCategory)
      }
    }
  }

  object OnPromotionalSearchCategory :
      Adapter<com.elsavia.apollo.queries.fragment.AnyCategoryFragment.OnPromotionalSearchCategory> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.AnyCategoryFragment.OnPromotionalSearchCategory  {
      var __typename: String? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // This second rewind lets the fragment adapter start at the first field, because the loop
      // above has already consumed __typename.
      reader.rewind()
      val promotionalSearchCategoryFragment =
          PromotionalSearchCategoryFragmentImpl_ResponseAdapter.PromotionalSearchCategoryFragment.fromJson(reader,
              customScalarAdapters)
      // missingField is reached only when __typename was absent, and it ends the read with an
      // exception instead of building a wrapper.
      return com.elsavia.apollo.queries.fragment.AnyCategoryFragment.OnPromotionalSearchCategory(
        __typename = __typename ?: missingField(reader, "__typename"),
        promotionalSearchCategoryFragment = promotionalSearchCategoryFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.AnyCategoryFragment.OnPromotionalSearchCategory
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written after __typename into the same open object.
      PromotionalSearchCategoryFragmentImpl_ResponseAdapter.PromotionalSearchCategoryFragment.toJson(writer,
          customScalarAdapters, value.promotionalSearchCategoryFragment)
    }
  }

  /**
   * Uses the same two-step read as the promotional adapter: pick out __typename, rewind, then let
   * the SearchCategoryFragment adapter read the whole object.
   */
  object OnSearchCategory :
      Adapter<com.elsavia.apollo.queries.fragment.AnyCategoryFragment.OnSearchCategory> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.AnyCategoryFragment.OnSearchCategory  {
      var __typename: String? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      reader.rewind()
      val searchCategoryFragment =
          SearchCategoryFragmentImpl_ResponseAdapter.SearchCategoryFragment.fromJson(reader,
              customScalarAdapters)
      return com.elsavia.apollo.queries.fragment.AnyCategoryFragment.OnSearchCategory(
        __typename = __typename ?: missingField(reader, "__typename"),
        searchCategoryFragment = searchCategoryFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.AnyCategoryFragment.OnSearchCategory
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SearchCategoryFragmentImpl_ResponseAdapter.SearchCategoryFragment.toJson(writer,
          customScalarAdapters, value.searchCategoryFragment)
    }
  }

  /**
   * Follows the same pattern for the AemSearchCategory kind and passes the rest of the object to
   * the AemCategoryFragment adapter.
   */
  object OnAemSearchCategory :
      Adapter<com.elsavia.apollo.queries.fragment.AnyCategoryFragment.OnAemSearchCategory> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.AnyCategoryFragment.OnAemSearchCategory  {
      var __typename: String? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      reader.rewind()
      val aemCategoryFragment =
          AemCategoryFragmentImpl_ResponseAdapter.AemCategoryFragment.fromJson(reader,
              customScalarAdapters)
      return com.elsavia.apollo.queries.fragment.AnyCategoryFragment.OnAemSearchCategory(
        __typename = __typename ?: missingField(reader, "__typename"),
        aemCategoryFragment = aemCategoryFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.AnyCategoryFragment.OnAemSearchCategory
    ) {
      // Mirrors fromJson: __typename is written first, then the wrapped fragment's fields, all
      // inside an object the caller opened.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AemCategoryFragmentImpl_ResponseAdapter.AemCategoryFragment.toJson(writer,
          customScalarAdapters, value.aemCategoryFragment)
    }
  }
}
