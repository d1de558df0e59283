/*
 * Converts SiteTransportFragment values to and from GraphQL response JSON using Apollo's streaming
 * reader and writer. The outer adapter reads fields by name and hands the nested image to the
 * Image adapter. That adapter collects __typename, rewinds the same buffered object and passes it
 * to the SiteImageFragment adapter. Writing follows the same order and puts the image's own fields
 * and the fragment's fields into one JSON object.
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

object SiteTransportFragmentImpl_ResponseAdapter {
  object SiteTransportFragment : Adapter<com.elsavia.data.models.graphql.fragment.SiteTransportFragment> {
    /**
     * Indices in this list match the when branches in fromJson, so reordering it changes which
     * local a key is read into.
     */
    val RESPONSE_NAMES: List<String> = listOf("image", "urlNavigation")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.SiteTransportFragment {
      var _image: com.elsavia.data.models.graphql.fragment.SiteTransportFragment.Image? = null
      var _urlNavigation: String? = null
      while(true) {
        // Keys may arrive in any order, and each matched key stores its value; any other
        // selectName result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the image object so Image.fromJson can rewind over it, and
          // nullable() turns a JSON null into a null image.
          0 -> _image = Image.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> _urlNavigation = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both properties are nullable, so a key absent from the response leaves null instead of
      // failing.
      return com.elsavia.data.models.graphql.fragment.SiteTransportFragment(
        image = _image,
        urlNavigation = _urlNavigation
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.SiteTransportFragment) {
      writer.name("image")
      Image.obj(true).nullable().toJson(writer, customScalarAdapters, value.image)
      writer.name("urlNavigation")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.urlNavigation)
    }
  }

  object Image : Adapter<com.elsavia.data.models.graphql.fragment.SiteTransportFragment.Image> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.SiteTransportFragment.Image {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment's fields are read again from the start of the same object
      reader.rewind()
      val siteImageFragment = SiteImageFragmentImpl_ResponseAdapter.SiteImageFragment.fromJson(reader,
          customScalarAdapters)
      // A missing __typename fails through missingField, while the fragment result is used as
      // returned.
      return com.elsavia.data.models.graphql.fragment.SiteTransportFragment.Image(
        __typename = __typename ?: missingField(reader, "__typename"),
        siteImageFragment = siteImageFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.SiteTransportFragment.Image) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before this call, so the fragment's fields go into the same image
      // object that the obj wrapper opens.
      SiteImageFragmentImpl_ResponseAdapter.SiteImageFragment.toJson(writer, customScalarAdapters,
          value.siteImageFragment)
    }
  }
}
