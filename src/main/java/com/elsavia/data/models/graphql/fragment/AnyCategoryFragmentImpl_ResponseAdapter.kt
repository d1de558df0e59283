/*
 * Converts a category fragment's JSON object to and from its data classes, choosing branches by
 * __typename. The top adapter reads __typename. For each concrete type it matches, it rewinds the
 * reader and lets that branch adapter parse the same object again. Each branch rereads __typename
 * and passes the rest of the object to a nested fragment adapter. Writing reverses this: it emits
 * __typename, then every non-null branch, all into one object.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.possibleTypes

object AnyCategoryFragmentImpl_ResponseAdapter {
  object AnyCategoryFragment : Adapter<com.elsavia.data.models.graphql.fragment.AnyCategoryFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.AnyCategoryFragment {
      var __typename: String? = null
      var onAemSearchCategory: com.elsavia.data.models.graphql.fragment.AnyCategoryFragment.OnAemSearchCategory? = null
      var onSearchCategory: com.elsavia.data.models.graphql.fragment.AnyCategoryFragment.OnSearchCategory? = null

      // selectName gives 0 only for "__typename". Any other result ends the loop, so only a
      // __typename that appears before the first other field is picked up here.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without __typename no branch can be chosen, so parsing fails here instead of returning an
      // empty fragment.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // The two checks are independent. "AemSearchCategory" fills only onAemSearchCategory, and
      // "SearchCategory" fills only onSearchCategory. Any other name leaves both null and still
      // yields a fragment.
      if (possibleTypes("AemSearchCategory").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The scan above has already consumed part of the object, so the reader goes back to its
        // start before the branch adapter parses it.
        reader.rewind()
        onAemSearchCategory = OnAemSearchCategory.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("SearchCategory").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onSearchCategory = OnSearchCategory.fromJson(reader, customScalarAdapters)
      }
      return com.elsavia.data.models.graphql.fragment.AnyCategoryFragment(
        __typename = __typename,
      onAemSearchCategory = onAemSearchCategory,
      onSearchCategory = onSearchCategory
      )
    }

    /**
     * This opens no object itself, so the caller must begin and end it. Each branch writes
     * __typename again into the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.AnyCategoryFragment) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onAemSearchCategory != null) {
        OnAemSearchCategory.toJson(writer, customScalarAdapters, value.onAemSearchCategory)
      }
      if (value.onSearchCategory != null) {
        OnSearchCategory.toJson(writer, customScalarAdapters, value.onSearchCategory)
      }
    }
  }

  object OnAemSearchCategory : Adapter<com.elsavia.data.models.graphql.fragment.AnyCategoryFragment.OnAemSearchCategory> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.AnyCategoryFragment.OnAemSearchCategory {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinding lets the nested fragment adapter read the whole object, including the fields
      // this loop stopped at.
      reader.rewind()
      val aemCategoryFragment = AemCategoryFragmentImpl_ResponseAdapter.AemCategoryFragment.fromJson(reader, customScalarAdapters)

      // A missing __typename reaches missingField, which raises an error instead of building the
      // value.
      return com.elsavia.data.models.graphql.fragment.AnyCategoryFragment.OnAemSearchCategory(
        __typename = __typename ?: missingField(reader, "__typename"),
      aemCategoryFragment = aemCategoryFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.AnyCategoryFragment.OnAemSearchCategory) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The nested fragment's fields are written with no wrapping name, so they sit beside
      // __typename in one flat object.
      AemCategoryFragmentImpl_ResponseAdapter.AemCategoryFragment.toJson(writer, customScalarAdapters, value.aemCategoryFragment)
    }
  }

  object OnSearchCategory : Adapter<com.elsavia.data.models.graphql.fragment.AnyCategoryFragment.OnSearchCategory> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.AnyCategoryFragment.OnSearchCategory {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // As in OnAemSearchCategory, the nested adapter needs the object from its start.
      reader.rewind()
      val searchUniverseFragment = SearchUniverseFragmentImpl_ResponseAdapter.SearchUniverseFragment.fromJson(reader, customScalarAdapters)

      return com.elsavia.data.models.graphql.fragment.AnyCategoryFragment.OnSearchCategory(
        __typename = __typename ?: missingField(reader, "__typename"),
      searchUniverseFragment = searchUniverseFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.AnyCategoryFragment.OnSearchCategory) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // This writes flat into the same object, like the AEM branch.
      SearchUniverseFragmentImpl_ResponseAdapter.SearchUniverseFragment.toJson(writer, customScalarAdapters, value.searchUniverseFragment)
    }
  }
}
