/*
 * Converts the SearchActiveFiltersFragment response between JSON and its Kotlin data classes, with
 * one adapter object per type. SearchActiveFiltersFragment reads the top-level category and facets
 * and passes each object to the Category or Facet adapter through a buffered obj wrapper. Those
 * adapters read __typename, then rewind the reader so that a nested fragment adapter can parse the
 * same object again from its start. Facet chooses which inline-fragment adapter runs by comparing
 * __typename with each fragment's type condition, so every rewind depends on that buffering.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName",
    "RedundantCompanionReference", "FunctionName", "OVERRIDE_DEPRECATION", "ConstPropertyName")
object SearchActiveFiltersFragmentImpl_ResponseAdapter {
  /**
   * Reads a category object as its __typename plus the fields of
   * SearchCategoryFilterOptionFragment, all taken from one JSON object.
   */
  object Category : Adapter<com.elsavia.apollo.queries.fragment.SearchActiveFiltersFragment.Category> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SearchActiveFiltersFragment.Category {
      var __typename: String? = null

      // Any selectName result other than 0 ends the loop, leaving the reader partway through the
      // object until the rewind below.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads the same object again from its start
      reader.rewind()
      val searchCategoryFilterOptionFragment =
          SearchCategoryFilterOptionFragmentImpl_ResponseAdapter.SearchCategoryFilterOptionFragment.fromJson(reader, customScalarAdapters)

      // A missing __typename makes missingField throw here, after the nested fragment has already
      // been parsed.
      return com.elsavia.apollo.queries.fragment.SearchActiveFiltersFragment.Category(
        __typename = __typename ?: missingField(reader, "__typename"),
        searchCategoryFilterOptionFragment = searchCategoryFilterOptionFragment
      )
    }

    /**
     * Writes __typename first and then lets the fragment adapter append its fields to the same
     * object; no object is opened or closed here, because the caller's obj wrapper does that.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.SearchActiveFiltersFragment.Category,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      SearchCategoryFilterOptionFragmentImpl_ResponseAdapter.SearchCategoryFilterOptionFragment.toJson(writer, customScalarAdapters, value.searchCategoryFilterOptionFragment)
    }

    /**
     * A name's position in this list is the index selectName returns, so "__typename" must stay at
     * index 0 to match the branch above.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
  }

  /**
   * Follows the same steps as Category for SearchBracketFacet objects: read __typename, rewind,
   * then parse SearchBracketFacetFragment from the same object.
   */
  object OnSearchBracketFacet : Adapter<com.elsavia.apollo.queries.fragment.SearchActiveFiltersFragment.OnSearchBracketFacet> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SearchActiveFiltersFragment.OnSearchBracketFacet {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind the fragment adapter would start after the keys the loop already
      // consumed and could miss them.
      reader.rewind()
      val searchBracketFacetFragment =
          SearchBracketFacetFragmentImpl_ResponseAdapter.SearchBracketFacetFragment.fromJson(reader, customScalarAdapters)

      return com.elsavia.apollo.queries.fragment.SearchActiveFiltersFragment.OnSearchBracketFacet(
        __typename = __typename ?: missingField(reader, "__typename"),
        searchBracketFacetFragment = searchBracketFacetFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.SearchActiveFiltersFragment.OnSearchBracketFacet,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      SearchBracketFacetFragmentImpl_ResponseAdapter.SearchBracketFacetFragment.toJson(writer, customScalarAdapters, value.searchBracketFacetFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
  }

  /**
   * Counterpart of OnSearchBracketFacet that hands the fields to SearchChoiceFacetFragment's
   * adapter.
   */
  object OnSearchChoiceFacet : Adapter<com.elsavia.apollo.queries.fragment.SearchActiveFiltersFragment.OnSearchChoiceFacet> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SearchActiveFiltersFragment.OnSearchChoiceFacet {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val searchChoiceFacetFragment =
          SearchChoiceFacetFragmentImpl_ResponseAdapter.SearchChoiceFacetFragment.fromJson(reader, customScalarAdapters)

      return com.elsavia.apollo.queries.fragment.SearchActiveFiltersFragment.OnSearchChoiceFacet(
        __typename = __typename ?: missingField(reader, "__typename"),
        searchChoiceFacetFragment = searchChoiceFacetFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.SearchActiveFiltersFragment.OnSearchChoiceFacet,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      SearchChoiceFacetFragmentImpl_ResponseAdapter.SearchChoiceFacetFragment.toJson(writer, customScalarAdapters, value.searchChoiceFacetFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
  }

  /**
   * Reads one entry of the facets list, which may be of several concrete types, and fills at most
   * one of its two inline fragments, since a single __typename cannot match both type conditions.
   */
  object Facet : Adapter<com.elsavia.apollo.queries.fragment.SearchActiveFiltersFragment.Facet> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SearchActiveFiltersFragment.Facet {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Unlike the other adapters, this one fails with an IllegalStateException when __typename is
      // absent, because the type checks below need it before any object is built.
      check(__typename != null) {
        "__typename was not found"
      }

      // Each inline fragment is read only when the concrete type matches
      var onSearchBracketFacet: com.elsavia.apollo.queries.fragment.SearchActiveFiltersFragment.OnSearchBracketFacet? = null
      // Example: __typename "SearchChoiceFacet" fails this check and passes the next, so
      // onSearchBracketFacet stays null; a type matching neither check leaves both fields null.
      if (possibleTypes("SearchBracketFacet")
          .evaluate(customScalarAdapters.falseVariables,  __typename,
              customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The loop above consumed keys, so each branch rewinds before its adapter reads the object
        // again.
        reader.rewind()
        onSearchBracketFacet =
            SearchActiveFiltersFragmentImpl_ResponseAdapter.OnSearchBracketFacet.fromJson(reader,
            customScalarAdapters)
      }

      var onSearchChoiceFacet: com.elsavia.apollo.queries.fragment.SearchActiveFiltersFragment.OnSearchChoiceFacet? = null
      if (possibleTypes("SearchChoiceFacet")
          .evaluate(customScalarAdapters.falseVariables,  __typename,
              customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onSearchChoiceFacet =
            SearchActiveFiltersFragmentImpl_ResponseAdapter.OnSearchChoiceFacet.fromJson(reader,
            customScalarAdapters)
      }

      return com.elsavia.apollo.queries.fragment.SearchActiveFiltersFragment.Facet(
        __typename = __typename,
        onSearchBracketFacet = onSearchBracketFacet,
        onSearchChoiceFacet = onSearchChoiceFacet
      )
    }

    /**
     * Writes __typename, then the fields of whichever inline fragment is set; a Facet with both
     * set to null writes only the __typename key.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.SearchActiveFiltersFragment.Facet,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onSearchBracketFacet != null) {
        SearchActiveFiltersFragmentImpl_ResponseAdapter.OnSearchBracketFacet.toJson(writer,
            customScalarAdapters, value.onSearchBracketFacet)
      }
      if (value.onSearchChoiceFacet != null) {
        SearchActiveFiltersFragmentImpl_ResponseAdapter.OnSearchChoiceFacet.toJson(writer,
            customScalarAdapters, value.onSearchChoiceFacet)
      }
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
  }

  /**
   * Top-level adapter for the fragment; it reads category and facets from the current object in
   * whatever order they appear.
   */
  object SearchActiveFiltersFragment : Adapter<com.elsavia.apollo.queries.fragment.SearchActiveFiltersFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SearchActiveFiltersFragment {
      var category: com.elsavia.apollo.queries.fragment.SearchActiveFiltersFragment.Category? = null
      var facets: List<com.elsavia.apollo.queries.fragment.SearchActiveFiltersFragment.Facet>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into a null category, and obj(true) buffers the object so
          // that Category's rewind can read it again.
          0 -> category =
              SearchActiveFiltersFragmentImpl_ResponseAdapter.Category.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Each array element is buffered and parsed by Facet; the list itself is not wrapped in
          // nullable().
          1 -> facets =
              SearchActiveFiltersFragmentImpl_ResponseAdapter.Facet.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // category stays null when its key is absent, but a missing facets key makes missingField
      // throw.
      return com.elsavia.apollo.queries.fragment.SearchActiveFiltersFragment(
        category = category,
        facets = facets ?: missingField(reader, "facets")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.SearchActiveFiltersFragment,
    ) {
      // Writes category and then facets, using the same wrapped adapters as fromJson so the output
      // has the shape that fromJson reads.
      writer.name("category")
      SearchActiveFiltersFragmentImpl_ResponseAdapter.Category.obj(true).nullable().toJson(writer, customScalarAdapters, value.category)

      writer.name("facets")
      SearchActiveFiltersFragmentImpl_ResponseAdapter.Facet.obj(true).list().toJson(writer, customScalarAdapters, value.facets)
    }

    /**
     * Index 0 maps to category and index 1 to facets in fromJson's when branches, so reordering
     * this list means reordering those branches.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "category",
      "facets"
    )
  }
}
