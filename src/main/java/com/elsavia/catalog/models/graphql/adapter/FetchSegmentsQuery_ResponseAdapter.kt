/*
 * Converts the JSON response of the segments query into FetchSegmentsQuery models and writes those
 * models back as JSON. Data reads the getSegments array through GetSegment, and each segment reads
 * its categories through Category. Category reads __typename, then rewinds the same buffered
 * object so CategoryFragmentImpl_ResponseAdapter can parse the fragment fields from the start.
 * Each reader gathers fields into nullable locals in arrival order and builds its model only after
 * the object ends, so any field that never appeared fails the parse.
 */
package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.FetchSegmentsQuery
import com.elsavia.catalog.models.graphql.fragment.CategoryFragmentImpl_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object FetchSegmentsQuery_ResponseAdapter {
  // Data
  object Data : Adapter<FetchSegmentsQuery.Data> {

    /**
     * Position in this list is the index selectName returns, so entry 0 pairs with branch 0 in
     * fromJson; any reorder must be mirrored in the when branches.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "getSegments"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FetchSegmentsQuery.Data {
      // Stays null if the key never appears, and then the !! below throws NullPointerException
      // instead of returning a partial Data.
      var getSegments: List<FetchSegmentsQuery.GetSegment>? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> getSegments = GetSegment.obj().list()
              .fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return FetchSegmentsQuery.Data(
        getSegments = getSegments!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        FetchSegmentsQuery.Data) {
      writer.name("getSegments")
      // The obj() wrapper supplies the braces around each segment, so GetSegment.toJson writes
      // only name/value pairs; an empty list writes an empty array.
      GetSegment.obj().list()
          .toJson(writer, customScalarAdapters, value.getSegments)
    }
  }

  // GetSegment
  object GetSegment : Adapter<FetchSegmentsQuery.GetSegment> {

    val RESPONSE_NAMES: List<String> = listOf(
      "code",
      "label",
      "categories"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FetchSegmentsQuery.GetSegment {
      var code: String? = null
      var label: String? = null
      var categories: List<FetchSegmentsQuery.Category>? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
          // Category is wrapped with obj(true) because Category.fromJson calls reader.rewind(),
          // which needs each category object buffered instead of streamed.
          2 -> categories = Category.obj(true).list()
              .fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return FetchSegmentsQuery.GetSegment(
        code = code!!,
        label = label!!,
        categories = categories!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        FetchSegmentsQuery.GetSegment) {
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)

      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)

      writer.name("categories")
      Category.obj(true).list()
          .toJson(writer, customScalarAdapters, value.categories)
    }
  }

  // Category
  object Category : Adapter<FetchSegmentsQuery.Category> {

    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FetchSegmentsQuery.Category {
      var __typename: String? = null

      // Only __typename is listed here; the fragment's fields are left for the fragment adapter
      // after the rewind below.
      RESPONSE_NAMES@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@RESPONSE_NAMES
        }
      }
      // Fails with IllegalStateException when the object has no __typename, before the fragment
      // adapter is run.
      check(__typename != null) {
        "__typename was not found"
      }

      // Re-read the same object so the fragment adapter sees all fields
      reader.rewind()
      // After the rewind the fragment adapter starts from the first field of the same category,
      // and its result is stored whole as categoryFragment.
      val categoryFragment = CategoryFragmentImpl_ResponseAdapter.CategoryFragment.fromJson(reader, customScalarAdapters)

      return FetchSegmentsQuery.Category(
        __typename = __typename!!,
        categoryFragment = categoryFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        FetchSegmentsQuery.Category) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Fragment fields go into the same JSON object right after __typename, with no nested key,
      // matching the flat object that fromJson reads.
      CategoryFragmentImpl_ResponseAdapter.CategoryFragment.toJson(writer, customScalarAdapters, value.categoryFragment)
    }
  }
}
