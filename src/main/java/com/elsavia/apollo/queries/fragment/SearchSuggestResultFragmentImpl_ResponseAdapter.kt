/*
 * Converts the JSON of a search-suggest result to and from its Kotlin model.
 * SearchSuggestResultFragment reads the "suggestions" array and hands each element to Suggestion.
 * Suggestion first pulls out __typename, then, for the section type that name matches, rewinds the
 * reader and calls the matching On... adapter. That adapter reads __typename again, rewinds once
 * more and lets a separate section-fragment adapter read the same object from its start. Writing
 * follows the same nesting, emitting __typename and then each non-null branch's fields into one
 * JSON object. Every rewind relies on the obj(true) wrapper having buffered the element.
 */
@file:Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName", "UnusedImport")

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

  /**
   * The objects keep no state between calls: every variable used while parsing is local to
   * fromJson, so one instance can be reused for each response.
   */
  object SearchSuggestResultFragmentImpl_ResponseAdapter {
  /**
   * Adapter for the brand-section branch of a suggestion. It is reached only through
   * Suggestion.fromJson after the typename check, on a reader that can rewind.
   */
  object OnSearchSuggestBrandSection: Adapter<com.elsavia.apollo.queries.fragment.SearchSuggestResultFragment.OnSearchSuggestBrandSection> {
    /**
     * selectName reports a position in this list, so index 0 means "__typename"; any other result
     * stops the loop below.
     */
    val RESPONSE_NAMES: List<String>  = listOf(
        "__typename"
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):com.elsavia.apollo.queries.fragment.SearchSuggestResultFragment.OnSearchSuggestBrandSection {
      // Stays null until the loop finds the key, so an absent key is reported by missingField when
      // the result is built.
      var __typename: String? = null


      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
        }
      }
      // The loop has consumed __typename and possibly more of the object, so the reader goes back
      // to the object's start. Without this the section fragment adapter would begin mid-object
      // and could miss fields that came earlier.
      reader.rewind()
        // The section fragment reads the same object again from its first field and builds its own
        // model from it.
        val searchSuggestBrandSectionFragment = SearchSuggestBrandSectionFragmentImpl_ResponseAdapter.SearchSuggestBrandSectionFragment.fromJson(reader, customScalarAdapters)

      // __typename is required: if the key never appeared, missingField raises an error naming it
      // instead of building a partial object.
      return com.elsavia.apollo.queries.fragment.SearchSuggestResultFragment.OnSearchSuggestBrandSection(
        __typename = __typename ?: missingField(reader, "__typename"),
        searchSuggestBrandSectionFragment = searchSuggestBrandSectionFragment
      )
    }

    /**
     * Writes into an object the caller has already opened: first the type name, then the section
     * fragment's fields, with no extra nesting level.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.SearchSuggestResultFragment.OnSearchSuggestBrandSection) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // No writer.name precedes this call, so the fragment's fields land beside __typename
            // rather than under a key of their own.
            SearchSuggestBrandSectionFragmentImpl_ResponseAdapter.SearchSuggestBrandSectionFragment.toJson(writer, customScalarAdapters, value.searchSuggestBrandSectionFragment)
      }
  }

  /**
   * Same read, rewind and delegate shape as the brand adapter, applied to the popular-search
   * section and its own fragment adapter.
   */
  object OnSearchSuggestPopularSearchSection: Adapter<com.elsavia.apollo.queries.fragment.SearchSuggestResultFragment.OnSearchSuggestPopularSearchSection> {
    val RESPONSE_NAMES: List<String>  = listOf(
        "__typename"
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):com.elsavia.apollo.queries.fragment.SearchSuggestResultFragment.OnSearchSuggestPopularSearchSection {
      var __typename: String? = null


      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
        }
      }
      reader.rewind()
        val searchSuggestPopularSearchSectionFragment = SearchSuggestPopularSearchSectionFragmentImpl_ResponseAdapter.SearchSuggestPopularSearchSectionFragment.fromJson(reader, customScalarAdapters)

      return com.elsavia.apollo.queries.fragment.SearchSuggestResultFragment.OnSearchSuggestPopularSearchSection(
        __typename = __typename ?: missingField(reader, "__typename"),
        searchSuggestPopularSearchSectionFragment = searchSuggestPopularSearchSectionFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.SearchSuggestResultFragment.OnSearchSuggestPopularSearchSection) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            SearchSuggestPopularSearchSectionFragmentImpl_ResponseAdapter.SearchSuggestPopularSearchSectionFragment.toJson(writer, customScalarAdapters, value.searchSuggestPopularSearchSectionFragment)
      }
  }

  /**
   * Product-section branch, distinct from the top-product branch. Suggestion tells them apart only
   * by an exact match on the type name.
   */
  object OnSearchSuggestProductSection: Adapter<com.elsavia.apollo.queries.fragment.SearchSuggestResultFragment.OnSearchSuggestProductSection> {
    val RESPONSE_NAMES: List<String>  = listOf(
        "__typename"
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):com.elsavia.apollo.queries.fragment.SearchSuggestResultFragment.OnSearchSuggestProductSection {
      var __typename: String? = null


      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
        }
      }
      reader.rewind()
        val searchSuggestProductSectionFragment = SearchSuggestProductSectionFragmentImpl_ResponseAdapter.SearchSuggestProductSectionFragment.fromJson(reader, customScalarAdapters)

      return com.elsavia.apollo.queries.fragment.SearchSuggestResultFragment.OnSearchSuggestProductSection(
        __typename = __typename ?: missingField(reader, "__typename"),
        searchSuggestProductSectionFragment = searchSuggestProductSectionFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.SearchSuggestResultFragment.OnSearchSuggestProductSection) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            SearchSuggestProductSectionFragmentImpl_ResponseAdapter.SearchSuggestProductSectionFragment.toJson(writer, customScalarAdapters, value.searchSuggestProductSectionFragment)
      }
  }

  /**
   * Query-section branch. Suggestion checks it last, after the four other section types, and at
   * most one of the five names can equal a given __typename.
   */
  object OnSearchSuggestQuerySection: Adapter<com.elsavia.apollo.queries.fragment.SearchSuggestResultFragment.OnSearchSuggestQuerySection> {
    val RESPONSE_NAMES: List<String>  = listOf(
        "__typename"
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):com.elsavia.apollo.queries.fragment.SearchSuggestResultFragment.OnSearchSuggestQuerySection {
      var __typename: String? = null


      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
        }
      }
      reader.rewind()
        val searchSuggestQuerySectionFragment = SearchSuggestQuerySectionFragmentImpl_ResponseAdapter.SearchSuggestQuerySectionFragment.fromJson(reader, customScalarAdapters)

      return com.elsavia.apollo.queries.fragment.SearchSuggestResultFragment.OnSearchSuggestQuerySection(
        __typename = __typename ?: missingField(reader, "__typename"),
        searchSuggestQuerySectionFragment = searchSuggestQuerySectionFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.SearchSuggestResultFragment.OnSearchSuggestQuerySection) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            SearchSuggestQuerySectionFragmentImpl_ResponseAdapter.SearchSuggestQuerySectionFragment.toJson(writer, customScalarAdapters, value.searchSuggestQuerySectionFragment)
      }
  }

  /**
   * Top-product-section branch. Its fragment adapter receives the full object once the reader has
   * been rewound.
   */
  object OnSearchSuggestTopProductSection: Adapter<com.elsavia.apollo.queries.fragment.SearchSuggestResultFragment.OnSearchSuggestTopProductSection> {
    val RESPONSE_NAMES: List<String>  = listOf(
        "__typename"
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):com.elsavia.apollo.queries.fragment.SearchSuggestResultFragment.OnSearchSuggestTopProductSection {
      var __typename: String? = null


      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
        }
      }
      reader.rewind()
        val searchSuggestTopProductSectionFragment = SearchSuggestTopProductSectionFragmentImpl_ResponseAdapter.SearchSuggestTopProductSectionFragment.fromJson(reader, customScalarAdapters)

      return com.elsavia.apollo.queries.fragment.SearchSuggestResultFragment.OnSearchSuggestTopProductSection(
        __typename = __typename ?: missingField(reader, "__typename"),
        searchSuggestTopProductSectionFragment = searchSuggestTopProductSectionFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.SearchSuggestResultFragment.OnSearchSuggestTopProductSection) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            SearchSuggestTopProductSectionFragmentImpl_ResponseAdapter.SearchSuggestTopProductSectionFragment.toJson(writer, customScalarAdapters, value.searchSuggestTopProductSectionFragment)
      }
  }

  /**
   * Adapter for the fragment's root object, which carries only the suggestions list.
   */
  object SearchSuggestResultFragment: Adapter<com.elsavia.apollo.queries.fragment.SearchSuggestResultFragment>
            {
    val RESPONSE_NAMES: List<String>  = listOf(
        "suggestions"
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):com.elsavia.apollo.queries.fragment.SearchSuggestResultFragment {
      var suggestions: List<com.elsavia.apollo.queries.fragment.SearchSuggestResultFragment.Suggestion>? = null


      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
              // obj(true) buffers each array element so Suggestion and the section adapters can
              // rewind within it. list() reads a JSON array into a Kotlin list, so [] yields an
              // empty list rather than a missing field.
              0 -> suggestions = Suggestion.obj(true).list().fromJson(reader, customScalarAdapters)
            else -> break
        }
      }
    
      // No rewind happens here because no fragment re-reads this object. A response without the
      // "suggestions" key fails through missingField.
      return com.elsavia.apollo.queries.fragment.SearchSuggestResultFragment(
        suggestions = suggestions ?: missingField(reader, "suggestions")
      )
    }

    /**
     * Writes only the name and value, so an enclosing object adapter must open and close the JSON
     * object around it.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.SearchSuggestResultFragment) {
      writer.name("suggestions")
      // obj() opens and closes an object around each Suggestion.toJson call, which itself writes
      // only fields.
      Suggestion.obj(true).list().toJson(writer, customScalarAdapters, value.suggestions)
    }          
  }

  /**
   * Polymorphic element adapter: the JSON object is one of several section types, told apart only
   * by __typename.
   */
  object Suggestion: Adapter<com.elsavia.apollo.queries.fragment.SearchSuggestResultFragment.Suggestion> {
    val RESPONSE_NAMES: List<String>  = listOf(
        "__typename"
        )

    /**
     * For a matched type the object is read three times: once here, once in the On... adapter and
     * once in the section fragment adapter, each after a rewind.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):com.elsavia.apollo.queries.fragment.SearchSuggestResultFragment.Suggestion {
      var __typename: String? = null


      // Only __typename is collected here; the branch adapters see the other keys after rewinding.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
        }
      }
    
    
    // All five branches start null, and one stays null unless its type name matches. A built
    // Suggestion therefore has at most one non-null branch.
    var onSearchSuggestBrandSection: com.elsavia.apollo.queries.fragment.SearchSuggestResultFragment.OnSearchSuggestBrandSection? = null
    var onSearchSuggestPopularSearchSection: com.elsavia.apollo.queries.fragment.SearchSuggestResultFragment.OnSearchSuggestPopularSearchSection? = null
    var onSearchSuggestProductSection: com.elsavia.apollo.queries.fragment.SearchSuggestResultFragment.OnSearchSuggestProductSection? = null
    var onSearchSuggestTopProductSection: com.elsavia.apollo.queries.fragment.SearchSuggestResultFragment.OnSearchSuggestTopProductSection? = null
    var onSearchSuggestQuerySection: com.elsavia.apollo.queries.fragment.SearchSuggestResultFragment.OnSearchSuggestQuerySection? = null

    // check throws IllegalStateException when the key is absent, before any rewind or branch
    // parsing. After it, __typename is treated as non-null.
    check(__typename != null) {
      "__typename was not found"
    }
    // Each matching inline fragment re-reads the same object from the start
    if (possibleTypes("SearchSuggestBrandSection").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      
          // The loop above has already moved past __typename, so the branch adapter needs the
          // reader back at the object's first key.
          reader.rewind()
          onSearchSuggestBrandSection = OnSearchSuggestBrandSection.fromJson(reader, customScalarAdapters)
        }
    if (possibleTypes("SearchSuggestPopularSearchSection").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      
          reader.rewind()
          onSearchSuggestPopularSearchSection = OnSearchSuggestPopularSearchSection.fromJson(reader, customScalarAdapters)
        }
    if (possibleTypes("SearchSuggestProductSection").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      
          reader.rewind()
          onSearchSuggestProductSection = OnSearchSuggestProductSection.fromJson(reader, customScalarAdapters)
        }
    if (possibleTypes("SearchSuggestTopProductSection").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      
          reader.rewind()
          onSearchSuggestTopProductSection = OnSearchSuggestTopProductSection.fromJson(reader, customScalarAdapters)
        }
    // Example: __typename "SearchSuggestQuerySection" fails the four earlier checks and passes
    // only this one, leaving the other four branches null.
    if (possibleTypes("SearchSuggestQuerySection").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      
          reader.rewind()
          onSearchSuggestQuerySection = OnSearchSuggestQuerySection.fromJson(reader, customScalarAdapters)
        }
      // A typename matching none of the five checks still yields a Suggestion, with __typename set
      // and every branch null.
      return com.elsavia.apollo.queries.fragment.SearchSuggestResultFragment.Suggestion(
        __typename = __typename,
        onSearchSuggestBrandSection = onSearchSuggestBrandSection,
        onSearchSuggestPopularSearchSection = onSearchSuggestPopularSearchSection,
        onSearchSuggestProductSection = onSearchSuggestProductSection,
        onSearchSuggestTopProductSection = onSearchSuggestTopProductSection,
        onSearchSuggestQuerySection = onSearchSuggestQuerySection
      )
    }

    /**
     * Writes __typename first, then each non-null branch in brand, popular-search, product,
     * top-product, query order into the same object. A value with all branches null writes only
     * __typename.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.SearchSuggestResultFragment.Suggestion) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The null check skips absent branches and smart-casts the property to the non-null
            // type the branch adapter expects.
            if (value.onSearchSuggestBrandSection != null) {
              OnSearchSuggestBrandSection.toJson(writer, customScalarAdapters,
                  value.onSearchSuggestBrandSection)
            }
        
            if (value.onSearchSuggestPopularSearchSection != null) {
              OnSearchSuggestPopularSearchSection.toJson(writer, customScalarAdapters,
                  value.onSearchSuggestPopularSearchSection)
            }
        
            if (value.onSearchSuggestProductSection != null) {
              OnSearchSuggestProductSection.toJson(writer, customScalarAdapters,
                  value.onSearchSuggestProductSection)
            }
        
            if (value.onSearchSuggestTopProductSection != null) {
              OnSearchSuggestTopProductSection.toJson(writer, customScalarAdapters,
                  value.onSearchSuggestTopProductSection)
            }
        
            // The query branch is written last, matching the order of checks in fromJson.
            if (value.onSearchSuggestQuerySection != null) {
              OnSearchSuggestQuerySection.toJson(writer, customScalarAdapters,
                  value.onSearchSuggestQuerySection)
            }
        }
  }   
}
