/*
 * Converts AemCategoryFragment to and from JSON field by field. The category adapter reads its
 * four nullable fields in any order and hands the image object to the Image adapter, wrapped as
 * buffered and nullable. The Image adapter reads __typename, rewinds the same object, and lets
 * AemImageFragment's adapter read the image fields from it. Both results therefore come from one
 * JSON object.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object AemCategoryFragmentImpl_ResponseAdapter {
  object AemCategoryFragment : Adapter<com.elsavia.apollo.queries.fragment.AemCategoryFragment> {
    /**
     * Each index in this list is the matching when branch below, so reordering the list without
     * reordering the branches mixes up fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("title", "descriptifAccessibility", "image", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.AemCategoryFragment {
      var title: String? = null
      var descriptifAccessibility: String? = null
      var image: com.elsavia.apollo.queries.fragment.AemCategoryFragment.Image? = null
      var url: String? = null
      // selectName gives the index of the next known name, and any other result ends the loop, so
      // absent fields stay null; a repeated name overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> descriptifAccessibility =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the image object so Image.fromJson can rewind over it, and
          // nullable() turns a JSON null into a null image.
          2 -> image =
              com.elsavia.apollo.queries.fragment.AemCategoryFragmentImpl_ResponseAdapter.Image.obj(true).nullable().fromJson(reader,
                  customScalarAdapters)
          3 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.elsavia.apollo.queries.fragment.AemCategoryFragment(
        title = title,
        descriptifAccessibility = descriptifAccessibility,
        image = image,
        url = url
      )
    }

    /**
     * Writes only field names and values, so the enclosing object must already be open, as obj()
     * does for Image.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.AemCategoryFragment
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("descriptifAccessibility")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.descriptifAccessibility)
      writer.name("image")
      com.elsavia.apollo.queries.fragment.AemCategoryFragmentImpl_ResponseAdapter.Image.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.image)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object Image : Adapter<com.elsavia.apollo.queries.fragment.AemCategoryFragment.Image> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.AemCategoryFragment.Image {
      // Only __typename is matched here; the image's own keys are read after the rewind below.
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding to the object's start relies on the buffering that obj(true) set up in the
      // caller; without it the image fields would already be consumed.
      reader.rewind()
      val aemImageFragment =
          AemImageFragmentImpl_ResponseAdapter.AemImageFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.apollo.queries.fragment.AemCategoryFragment.Image(
        __typename = __typename ?: missingField(reader, "__typename"),
        aemImageFragment = aemImageFragment)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.AemCategoryFragment.Image
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The image fragment's fields are written into the same object as __typename, matching how
      // fromJson reads them back.
      AemImageFragmentImpl_ResponseAdapter.AemImageFragment.toJson(writer, customScalarAdapters,
          value.aemImageFragment)
    }
  }
}
