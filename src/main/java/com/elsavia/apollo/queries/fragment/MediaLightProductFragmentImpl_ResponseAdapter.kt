/*
 * Reads and writes product media fragment JSON. The outer adapter fills four fields. It uses list
 * adapters for images and videos, a nullable string adapter for energeticArrow and the nested
 * Durability adapter for durability. Durability reads its __typename, rewinds, and then lets the
 * DurabilityFragment adapter read the same object again. The resulting value therefore carries
 * both the typename and the fragment's own fields. On output each adapter writes its keys in a
 * fixed order, and Durability merges its typename and the fragment's fields into one object.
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
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object MediaLightProductFragmentImpl_ResponseAdapter {
  object MediaLightProductFragment : Adapter<com.elsavia.apollo.queries.fragment.MediaLightProductFragment> {
    /**
     * Index positions here match the when branches: 0 images, 1 energeticArrow, 2 durability, 3
     * videos.
     */
    val RESPONSE_NAMES: List<String> = listOf("images", "energeticArrow", "durability", "videos")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.MediaLightProductFragment {
      var _images: List<String>? = null
      var _energeticArrow: String? = null
      var _durability: com.elsavia.apollo.queries.fragment.MediaLightProductFragment.Durability? = null
      var _videos: List<String>? = null
      loop@ while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _images = StringAdapter.list().fromJson(reader, customScalarAdapters)
          1 -> _energeticArrow = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) opens and closes the JSON object around Durability and buffers it, which the
          // rewind inside Durability depends on. nullable() lets a JSON null become a null field.
          2 -> _durability = Durability.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> _videos = StringAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // images and videos are required and throw through missingField when absent. energeticArrow
      // and durability simply stay null when absent.
      return com.elsavia.apollo.queries.fragment.MediaLightProductFragment(
        images = _images ?: missingField(reader, "images"),
        energeticArrow = _energeticArrow,
        durability = _durability,
        videos = _videos ?: missingField(reader, "videos")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.MediaLightProductFragment,
    ) {
      // Keys are written in the same order as RESPONSE_NAMES, with nulls written out rather than
      // skipped for the two optional fields.
      writer.name("images")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.images)

      writer.name("energeticArrow")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.energeticArrow)

      writer.name("durability")
      Durability.obj(true).nullable().toJson(writer, customScalarAdapters, value.durability)

      writer.name("videos")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.videos)
    }
  }

  object Durability : Adapter<com.elsavia.apollo.queries.fragment.MediaLightProductFragment.Durability> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reading takes two passes over one object. The first pass captures __typename, and the second
     * hands the whole object to the fragment adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.MediaLightProductFragment.Durability {
      var _rootTypename: String? = null
      loop@ while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _rootTypename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The fragment adapter reads the same object again from its start.
      reader.rewind()
      // Because of the rewind, this second pass starts at the object's beginning and can see every
      // key the first pass already went through.
      val durabilityFragment = DurabilityFragmentImpl_ResponseAdapter.DurabilityFragment.fromJson(reader, customScalarAdapters)
      // __typename stays required: if the first pass never saw it, missingField throws even when
      // the fragment read succeeded.
      return com.elsavia.apollo.queries.fragment.MediaLightProductFragment.Durability(
        __typename = _rootTypename ?: missingField(reader, "__typename"),
        durabilityFragment = durabilityFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.MediaLightProductFragment.Durability,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields go straight after __typename into the same JSON object, so the
      // output is one flat object rather than a nested one.
      DurabilityFragmentImpl_ResponseAdapter.DurabilityFragment.toJson(writer, customScalarAdapters, value.durabilityFragment)
    }
  }
}
