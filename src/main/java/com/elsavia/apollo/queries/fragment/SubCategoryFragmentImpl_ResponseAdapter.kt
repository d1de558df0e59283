/*
 * Converts SubCategoryFragment values to and from Apollo's JSON stream. The outer adapter reads
 * scalar fields directly and passes each subCategories element, through obj(true) and list(), to
 * the SubCategory adapter. SubCategory reads __typename, then rewinds the buffered object so
 * SubSubCategoryFragmentImpl_ResponseAdapter can parse the same fields into a nested fragment.
 * Writing mirrors this, putting __typename and the nested fragment's fields into one JSON object.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object `SubCategoryFragmentImpl_ResponseAdapter` {
    object `SubCategoryFragment` : Adapter<com.elsavia.apollo.queries.fragment.SubCategoryFragment> {
        /**
         * The position of each name is the index selectName returns, so it must match the when
         * branches in fromJson; reordering only this list would put values in the wrong fields.
         */
        val RESPONSE_NAMES: List<String> = listOf(
          "id",
          "imageUrl",
          "label",
          "siteUrlPathSlug",
          "redirectionUrl",
          "subCategories"
        )

        /**
         * Fields start as null and are filled as their keys appear, in any order; a repeated key
         * overwrites the earlier value.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.SubCategoryFragment {
          var id: String? = null
          var imageUrl: String? = null
          var label: String? = null
          var siteUrlPathSlug: String? = null
          var redirectionUrl: String? = null
          var subCategories: List<com.elsavia.apollo.queries.fragment.SubCategoryFragment.SubCategory>? = null
          while (true) {
            // Only indices 0 to 5 are handled; any other result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              2 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
              3 -> siteUrlPathSlug = StringAdapter.fromJson(reader, customScalarAdapters)
              4 -> redirectionUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              // obj(true) buffers each element so SubCategory.fromJson is able to rewind it.
              5 -> subCategories = SubCategory.obj(true).list().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // If the key for id, label, siteUrlPathSlug or subCategories never appeared,
          // missingField is called instead of building the value; imageUrl and redirectionUrl may
          // stay null.
          return com.elsavia.apollo.queries.fragment.SubCategoryFragment(
            id = id ?: missingField(reader, "id"),
            imageUrl = imageUrl,
            label = label ?: missingField(reader, "label"),
            siteUrlPathSlug = siteUrlPathSlug ?: missingField(reader, "siteUrlPathSlug"),
            redirectionUrl = redirectionUrl,
            subCategories = subCategories ?: missingField(reader, "subCategories")
          )
        }

        /**
         * Writes all six keys in a fixed order, nulls included; no beginObject or endObject is
         * called here, so the surrounding object comes from the caller.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.SubCategoryFragment) {
          writer.name("id")
          StringAdapter.toJson(writer, customScalarAdapters, value.id)
          writer.name("imageUrl")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
          writer.name("label")
          StringAdapter.toJson(writer, customScalarAdapters, value.label)
          writer.name("siteUrlPathSlug")
          StringAdapter.toJson(writer, customScalarAdapters, value.siteUrlPathSlug)
          writer.name("redirectionUrl")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.redirectionUrl)
          writer.name("subCategories")
          SubCategory.obj(true).list().toJson(writer, customScalarAdapters, value.subCategories)
        }
    }

    object `SubCategory` : Adapter<com.elsavia.apollo.queries.fragment.SubCategoryFragment.SubCategory> {
        val RESPONSE_NAMES: List<String> = listOf(
          "__typename"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.SubCategoryFragment.SubCategory {
          var __typename: String? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // The fragment adapter reads the same object again from the start
          reader.rewind()
          // This must follow rewind: without it the reader would already be past this object's
          // fields when the fragment adapter starts.
          val subSubCategoryFragment = SubSubCategoryFragmentImpl_ResponseAdapter.SubSubCategoryFragment.fromJson(reader, customScalarAdapters)
          return com.elsavia.apollo.queries.fragment.SubCategoryFragment.SubCategory(
            __typename = __typename ?: missingField(reader, "__typename"),
            subSubCategoryFragment = subSubCategoryFragment
          )
        }

        /**
         * No object boundary separates __typename from the fragment's fields, so both end up in
         * the same JSON object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.SubCategoryFragment.SubCategory) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          SubSubCategoryFragmentImpl_ResponseAdapter.SubSubCategoryFragment.toJson(writer, customScalarAdapters, value.subSubCategoryFragment)
        }
    }
}
