/*
 * Converts the media light product fragment between GraphQL JSON and its data class, and hands the
 * nested durability object to the durability fragment adapter. The outer adapter reads images,
 * energeticArrow and durability in one pass and requires only images. Durability is decoded
 * through obj(true), which buffers that nested object. The inner adapter can then read __typename,
 * rewind, and let DurabilityFragment read the same keys again. On output, the typename and the
 * fragment's fields go into one flat object.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

@Suppress(
  "unused",
  "RemoveRedundantQualifierName",
)
object MediaLightProductFragmentImpl_ResponseAdapter {
  object Durability : com.apollographql.apollo.api.Adapter<com.elsavia.data.models.graphql.fragment.MediaLightProductFragment.Durability> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Makes two passes over one object: the first keeps only __typename, and the second gives the
     * whole object to the fragment adapter. It relies on being called through obj(true), as below,
     * so that the reader can rewind.
     */
    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.MediaLightProductFragment.Durability {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read again from the start of the same object
      reader.rewind()
      val durabilityFragment = DurabilityFragmentImpl_ResponseAdapter.DurabilityFragment.fromJson(reader, customScalarAdapters)

      // __typename is checked only after the fragment is parsed, so a missing typename throws even
      // when the fragment decoded.
      return com.elsavia.data.models.graphql.fragment.MediaLightProductFragment.Durability(
        __typename =  __typename ?: com.apollographql.apollo.api.missingField(reader, "__typename"),
        durabilityFragment = durabilityFragment
      )
    }

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.MediaLightProductFragment.Durability) {
      writer.name("__typename")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields into the same open object right after __typename, not under
      // a nested key.
      DurabilityFragmentImpl_ResponseAdapter.DurabilityFragment.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.durabilityFragment)
    }
  }

  object MediaLightProductFragment : com.apollographql.apollo.api.Adapter<com.elsavia.data.models.graphql.fragment.MediaLightProductFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
      "images",
      "energeticArrow",
      "durability"
    )

    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.MediaLightProductFragment {
      var _images: List<String>? = null
      var _energeticArrow: String? = null
      var _durability: com.elsavia.data.models.graphql.fragment.MediaLightProductFragment.Durability? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _images = com.apollographql.apollo.api.StringAdapter.list().fromJson(reader, customScalarAdapters)
          1 -> _energeticArrow = com.apollographql.apollo.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object for the Durability adapter above, and nullable
          // lets a JSON null leave durability null.
          2 -> _durability = Durability.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only images is required; a missing energeticArrow or durability stays null.
      val images = _images ?: com.apollographql.apollo.api.missingField(reader, "images")
      return com.elsavia.data.models.graphql.fragment.MediaLightProductFragment(
        images = images,
        energeticArrow = _energeticArrow,
        durability = _durability
      )
    }

    /**
     * Writes all three keys, with JSON null for absent optional values, into an object the caller
     * has already opened.
     */
    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.MediaLightProductFragment) {
      writer.name("images")
      com.apollographql.apollo.api.StringAdapter.list().toJson(writer, customScalarAdapters, value.images)

      writer.name("energeticArrow")
      com.apollographql.apollo.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.energeticArrow)

      writer.name("durability")
      Durability.obj(true).nullable().toJson(writer, customScalarAdapters, value.durability)
    }
  }
}
