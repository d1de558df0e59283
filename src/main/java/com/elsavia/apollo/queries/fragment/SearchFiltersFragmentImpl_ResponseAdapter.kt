/*
 * Converts the search filters fragment between JSON and its Kotlin data classes, with one adapter
 * object per nested selection. The top adapter reads the categories and facets arrays and passes
 * each element to the Category or Facet adapter through obj(true).list(), which wraps them as
 * buffered objects inside a list. Category and the two inline-fragment adapters read __typename in
 * a first pass. They then rewind the reader and let a named fragment adapter read the same object
 * again, so each result holds both the type name and the fragment's data. Facet uses its
 * __typename to choose which of the bracket or choice adapters to run. Writing follows the same
 * nesting, putting named-fragment fields in the same JSON object as __typename.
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
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantVisibilityModifier", "RedundantExplicitType",
    "LocalVariableName", "RedundantSetter", "PackageDirectoryMismatch", "UNCHECKED_CAST")
/**
 * Groups the adapters as nested objects that call each other through this outer name; they keep no
 * state between calls beyond their constant name lists.
 */
object SearchFiltersFragmentImpl_ResponseAdapter {
    object SearchFiltersFragment : Adapter<com.elsavia.apollo.queries.fragment.SearchFiltersFragment> {
        /**
         * fromJson matches these keys by index, so 0 is categories and 1 is facets; reordering
         * this list means reordering the when branches as well.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "categories",
            "facets"
        )

        /**
         * Reads the fields in whatever order they arrive, and the loop stops on any selectName
         * result other than 0 or 1, such as at the end of the object.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.SearchFiltersFragment {
          // Both lists start null so that an absent key can be told apart from an empty array: []
          // gives an empty list, while a missing key reaches missingField.
          var _categories: List<com.elsavia.apollo.queries.fragment.SearchFiltersFragment.Category>? = null
          var _facets: List<com.elsavia.apollo.queries.fragment.SearchFiltersFragment.Facet>? = null
          while(true) {
              when(reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers every category object, which lets Category.fromJson rewind
                // inside it, and list() reads the surrounding JSON array one element at a time.
                0 -> _categories = SearchFiltersFragmentImpl_ResponseAdapter.Category.obj(true).list().fromJson(reader, customScalarAdapters)
                1 -> _facets = SearchFiltersFragmentImpl_ResponseAdapter.Facet.obj(true).list().fromJson(reader, customScalarAdapters)
                else -> break
              }
          }
          // missingField returns Nothing and so throws, which means a response lacking either key
          // fails here instead of producing a half-filled fragment.
          return com.elsavia.apollo.queries.fragment.SearchFiltersFragment(
            categories = _categories ?: missingField(reader, "categories"),
            facets = _facets ?: missingField(reader, "facets")
          )
        }

        /**
         * Writes only field names and values and leaves opening and closing the enclosing JSON
         * object to the caller, just as fromJson expects to be called inside an object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.SearchFiltersFragment) {
          writer.name("categories")
          // Uses the same obj(true).list() wrapping as fromJson, so each category is written as
          // its own object inside an array.
          SearchFiltersFragmentImpl_ResponseAdapter.Category.obj(true).list().toJson(writer, customScalarAdapters, value.categories)
          writer.name("facets")
          SearchFiltersFragmentImpl_ResponseAdapter.Facet.obj(true).list().toJson(writer, customScalarAdapters, value.facets)
        }
    }

    /**
     * Adapter for one category element: the named category fragment adapter reads the whole
     * object, and __typename is kept alongside its result.
     */
    object Category : Adapter<com.elsavia.apollo.queries.fragment.SearchFiltersFragment.Category> {
        val RESPONSE_NAMES: List<String> = listOf(
            "__typename"
        )

        /**
         * Needs a reader that can rewind, which the obj(true) wrapper in the parent adapter
         * provides.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.SearchFiltersFragment.Category {
          var __typename: String? = null
          // This first pass keeps only __typename, and the fragment adapter reads the remaining
          // fields in the second pass.
          while(true) {
              when(reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
          }
          // Going back to the start of the object is required because the first pass has already
          // moved past its fields; without it, the fragment adapter would find nothing left to
          // read.
          reader.rewind()
          val searchCategoryFilterOptionFragment = SearchCategoryFilterOptionFragmentImpl_ResponseAdapter.SearchCategoryFilterOptionFragment.fromJson(reader, customScalarAdapters)
          // If __typename never appeared, missingField throws only after the fragment adapter has
          // run, so an error raised by that adapter surfaces first.
          return com.elsavia.apollo.queries.fragment.SearchFiltersFragment.Category(
            __typename = __typename ?: missingField(reader, "__typename"),
            searchCategoryFilterOptionFragment = searchCategoryFilterOptionFragment
          )
        }

        /**
         * The fragment's fields are written right after __typename into the same object, merging
         * the two back into the single JSON object they were read from.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.SearchFiltersFragment.Category) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          SearchCategoryFilterOptionFragmentImpl_ResponseAdapter.SearchCategoryFilterOptionFragment.toJson(writer, customScalarAdapters, value.searchCategoryFilterOptionFragment)
        }
    }

    /**
     * Adapter for one facet element, which matches at most one of the two type-conditioned
     * selections, depending on its __typename.
     */
    object Facet : Adapter<com.elsavia.apollo.queries.fragment.SearchFiltersFragment.Facet> {
        val RESPONSE_NAMES: List<String> = listOf(
            "__typename"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.SearchFiltersFragment.Facet {
          var __typename: String? = null
          // Both inline-fragment results start null and stay null unless their type condition
          // matches, so which one is set records the facet's concrete type.
          var onSearchBracketFacet: com.elsavia.apollo.queries.fragment.SearchFiltersFragment.OnSearchBracketFacet? = null
          var onSearchChoiceFacet: com.elsavia.apollo.queries.fragment.SearchFiltersFragment.OnSearchChoiceFacet? = null
          while(true) {
              when(reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
          }
          // Unlike the other adapters, this one fails on a missing __typename with an
          // IllegalStateException before any branch runs, because both type checks need the name.
          check(__typename != null) { "__typename was not found" }
          // Each inline fragment is read again from the start of the object when its type condition matches
          if(possibleTypes("SearchBracketFacet").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                onSearchBracketFacet = SearchFiltersFragmentImpl_ResponseAdapter.OnSearchBracketFacet.fromJson(reader, customScalarAdapters)
          }
          // For __typename SearchChoiceFacet only this branch runs, and for SearchBracketFacet
          // only the one above; any other name leaves both fields null but still returns a Facet.
          if(possibleTypes("SearchChoiceFacet").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                reader.rewind()
                onSearchChoiceFacet = SearchFiltersFragmentImpl_ResponseAdapter.OnSearchChoiceFacet.fromJson(reader, customScalarAdapters)
          }
          // __typename is smart-cast to non-null by the check above, so no missingField fallback
          // is needed.
          return com.elsavia.apollo.queries.fragment.SearchFiltersFragment.Facet(
            __typename = __typename,
            onSearchBracketFacet = onSearchBracketFacet,
            onSearchChoiceFacet = onSearchChoiceFacet
          )
        }

        /**
         * Writes an inline fragment only when it is present, so a facet whose name matched neither
         * type is written with __typename alone.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.SearchFiltersFragment.Facet) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          if(value.onSearchBracketFacet !== null) {SearchFiltersFragmentImpl_ResponseAdapter.OnSearchBracketFacet.toJson(writer, customScalarAdapters, value.onSearchBracketFacet)
}
          if(value.onSearchChoiceFacet !== null) {SearchFiltersFragmentImpl_ResponseAdapter.OnSearchChoiceFacet.toJson(writer, customScalarAdapters, value.onSearchChoiceFacet)
}
        }
    }

    /**
     * Adapter for the choice-facet inline fragment; it reads from the same facet object that
     * Facet.fromJson rewound, not from a nested object.
     */
    object OnSearchChoiceFacet : Adapter<com.elsavia.apollo.queries.fragment.SearchFiltersFragment.OnSearchChoiceFacet> {
        val RESPONSE_NAMES: List<String> = listOf(
            "__typename"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.SearchFiltersFragment.OnSearchChoiceFacet {
          var __typename: String? = null
          while(true) {
              when(reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
          }
          // Rewinds a second time because the __typename pass has used up the object, so the
          // choice fragment adapter can read every field from the start.
          reader.rewind()
          val searchChoiceFacetFragment = SearchChoiceFacetFragmentImpl_ResponseAdapter.SearchChoiceFacetFragment.fromJson(reader, customScalarAdapters)
          return com.elsavia.apollo.queries.fragment.SearchFiltersFragment.OnSearchChoiceFacet(
            __typename = __typename ?: missingField(reader, "__typename"),
            searchChoiceFacetFragment = searchChoiceFacetFragment
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.SearchFiltersFragment.OnSearchChoiceFacet) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          SearchChoiceFacetFragmentImpl_ResponseAdapter.SearchChoiceFacetFragment.toJson(writer, customScalarAdapters, value.searchChoiceFacetFragment)
        }
    }

    /**
     * Mirrors OnSearchChoiceFacet for bracket facets and hands the object's fields to the bracket
     * facet fragment adapter.
     */
    object OnSearchBracketFacet : Adapter<com.elsavia.apollo.queries.fragment.SearchFiltersFragment.OnSearchBracketFacet> {
        val RESPONSE_NAMES: List<String> = listOf(
            "__typename"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.SearchFiltersFragment.OnSearchBracketFacet {
          var __typename: String? = null
          while(true) {
              when(reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
          }
          // Needed for the same reason as in the choice adapter: the loop above has already moved
          // past the fields.
          reader.rewind()
          val searchBracketFacetFragment = SearchBracketFacetFragmentImpl_ResponseAdapter.SearchBracketFacetFragment.fromJson(reader, customScalarAdapters)
          return com.elsavia.apollo.queries.fragment.SearchFiltersFragment.OnSearchBracketFacet(
            __typename = __typename ?: missingField(reader, "__typename"),
            searchBracketFacetFragment = searchBracketFacetFragment
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.SearchFiltersFragment.OnSearchBracketFacet) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          // As in the choice case, the fragment's fields share the facet's JSON object with
          // __typename.
          SearchBracketFacetFragmentImpl_ResponseAdapter.SearchBracketFacetFragment.toJson(writer, customScalarAdapters, value.searchBracketFacetFragment)
        }
    }
}
