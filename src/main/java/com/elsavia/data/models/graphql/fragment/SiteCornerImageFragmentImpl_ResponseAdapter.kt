/*
 * Converts the site corner image fragment between JSON and its data classes. The outer adapter
 * collects an optional image and description in any order without requiring either. A non-null
 * image goes through a buffered wrapper to the inner adapter, which reads __typename, rewinds, and
 * lets the site image fragment adapter reread the same object. toJson writes the fields in the
 * same shape.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object SiteCornerImageFragmentImpl_ResponseAdapter {
    object SiteCornerImageFragment : Adapter<com.elsavia.data.models.graphql.fragment.SiteCornerImageFragment> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.SiteCornerImageFragment {
          var _image: com.elsavia.data.models.graphql.fragment.SiteCornerImageFragment.Image? = null
          var _description: String? = null
          loop@while (true) {
            when(reader.selectName(RESPONSE_NAMES)) {
              // nullable() passes a JSON null through as null, and otherwise obj(true) buffers the
              // object so that the Image adapter can rewind over it.
              0 -> _image = Image.obj(true).nullable().fromJson(reader, customScalarAdapters)
              1 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              else -> break@loop
            }
          }
          // Unlike the image's __typename, neither field here is checked, so an absent key yields
          // null.
          val image = _image
          val description = _description
          return com.elsavia.data.models.graphql.fragment.SiteCornerImageFragment(image = image, description = description)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.SiteCornerImageFragment) {
          writer.name("image")
          Image.obj(true).nullable().toJson(writer, customScalarAdapters, value.image)
          writer.name("description")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        }

        val RESPONSE_NAMES: List<String> = listOf("image", "description")
    }

    object Image : Adapter<com.elsavia.data.models.graphql.fragment.SiteCornerImageFragment.Image> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.SiteCornerImageFragment.Image {
          var __typename: String? = null
          loop@while (true) {
            when(reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break@loop
            }
          }
          // Rewinding to the start of the buffered object lets the image fragment adapter read all
          // its fields, including any the loop above did not keep.
          reader.rewind()
          val siteImageFragment = SiteImageFragmentImpl_ResponseAdapter.SiteImageFragment.fromJson(reader,
              customScalarAdapters)
          // missingField never returns, so __typename is non-null in the constructor call, and
          // this check runs only after the fragment has been parsed.
          if (__typename == null) {
            missingField(reader, "__typename")
          }
          return com.elsavia.data.models.graphql.fragment.SiteCornerImageFragment.Image(__typename = __typename, siteImageFragment = siteImageFragment)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.SiteCornerImageFragment.Image) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

          // This is written without a name, so the fragment's fields land in the same object as
          // __typename.
          SiteImageFragmentImpl_ResponseAdapter.SiteImageFragment.toJson(writer, customScalarAdapters, value.siteImageFragment)
        }

        val RESPONSE_NAMES: List<String> = listOf("__typename")
    }
}
