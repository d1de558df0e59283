/*
 * Converts SiteEquipeFragment data between JSON and Kotlin objects. The outer adapter matches each
 * key against its name list, fills nullable locals, then builds the object. It hands the image key
 * to the Image adapter, which reads __typename, rewinds over the same buffered object and passes
 * it to the SiteImageFragment adapter, so one Image holds both results. Writing follows the same
 * order and nesting.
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

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object SiteEquipeFragmentImpl_ResponseAdapter {
  object SiteEquipeFragment : Adapter<com.elsavia.data.models.graphql.fragment.SiteEquipeFragment> {
    /**
     * Each key's index here is its branch number in fromJson, so this list and the when branches
     * must be reordered together.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "image",
      "name",
      "position",
      "bio"
    )

    /**
     * Keys may arrive in any order, and a key absent from the input leaves its local null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.SiteEquipeFragment {
      var image: com.elsavia.data.models.graphql.fragment.SiteEquipeFragment.Image? = null
      var name: String? = null
      var position: String? = null
      var bio: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so Image.fromJson can rewind and read it twice,
          // and nullable() turns a JSON null into a null image.
          0 -> image = Image.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> position = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> bio = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only name is required, so its absence throws through missingField, while image, position
      // and bio may stay null.
      return com.elsavia.data.models.graphql.fragment.SiteEquipeFragment(
        image = image, 
        name = name ?: missingField(reader, "name"), 
        position = position, 
        bio = bio
      )
    }

    /**
     * Writes all four keys, null ones included, in RESPONSE_NAMES order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.SiteEquipeFragment) {
      writer.name("image")
      Image.obj(true).nullable().toJson(writer, customScalarAdapters, value.image)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("position")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.position)
      writer.name("bio")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.bio)
    }
  }

  object Image : Adapter<com.elsavia.data.models.graphql.fragment.SiteEquipeFragment.Image> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.SiteEquipeFragment.Image {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Read the same object again for the nested fragment
      reader.rewind()
      // The loop above has already consumed the object's keys, so without the rewind the nested
      // adapter would start at the end of the object.
      val siteImageFragment = SiteImageFragmentImpl_ResponseAdapter.SiteImageFragment.fromJson(reader, customScalarAdapters)

      // A missing __typename throws only after the nested read has already run.
      return com.elsavia.data.models.graphql.fragment.SiteEquipeFragment.Image(
        __typename = __typename ?: missingField(reader, "__typename"),
        siteImageFragment = siteImageFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.SiteEquipeFragment.Image) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the nested fragment's fields into the object that obj() opened for Image, right
      // after __typename.
      SiteImageFragmentImpl_ResponseAdapter.SiteImageFragment.toJson(writer, customScalarAdapters, value.siteImageFragment)
    }
  }
}
