/*
 * Parses and writes the category-by-slug query response, where the category object holds a
 * __typename plus the fields of a shared category fragment. Data reads getCategoryBySlug through
 * GetCategoryBySlug wrapped by obj(true), which buffers the whole object so it can be read twice.
 * The first pass gets __typename, and after rewind() the fragment adapter reads the rest. toJson
 * writes __typename and then lets the fragment adapter add its fields to the same object.
 */
package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.FetchCategoryBySlugQuery
import com.elsavia.catalog.models.graphql.fragment.CategoryFragmentImpl_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
internal object FetchCategoryBySlugQuery_ResponseAdapter {

  object Data: Adapter<FetchCategoryBySlugQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("getCategoryBySlug")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchCategoryBySlugQuery.Data {

      var getCategoryBySlug: FetchCategoryBySlugQuery.GetCategoryBySlug? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The true argument buffers the object; the rewind in GetCategoryBySlug.fromJson depends
          // on it.
          0 -> getCategoryBySlug = GetCategoryBySlug.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FetchCategoryBySlugQuery.Data(
        getCategoryBySlug = getCategoryBySlug!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchCategoryBySlugQuery.Data) {
      writer.name("getCategoryBySlug")
      GetCategoryBySlug.obj(true).toJson(writer, customScalarAdapters, value.getCategoryBySlug)
    }
  }

  object GetCategoryBySlug: Adapter<FetchCategoryBySlugQuery.GetCategoryBySlug> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchCategoryBySlugQuery.GetCategoryBySlug {

      var __typename: String? = null

      // This pass keeps only __typename; other names are skipped here and read later by the
      // fragment adapter.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename fails here with IllegalStateException, before any fragment parsing.
      check(__typename != null) {
        "__typename was not found"
      }

      // Goes back to the start of the buffered object; without it the fragment adapter would begin
      // at the end and see no fields.
      reader.rewind()
      val categoryFragment = CategoryFragmentImpl_ResponseAdapter.CategoryFragment.fromJson(reader, customScalarAdapters)

      return FetchCategoryBySlugQuery.GetCategoryBySlug(
        __typename = __typename!!,
        categoryFragment = categoryFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchCategoryBySlugQuery.GetCategoryBySlug) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No writer.name call: the fragment's fields go straight into the object that already holds
      // __typename.
      CategoryFragmentImpl_ResponseAdapter.CategoryFragment.toJson(writer, customScalarAdapters, value.categoryFragment)
    }
  }
}
