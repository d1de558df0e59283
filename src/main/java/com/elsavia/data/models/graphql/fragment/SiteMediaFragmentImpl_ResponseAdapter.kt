/*
 * Converts SiteMediaFragment and its nested MediaMain and MediaSite values to and from Apollo JSON
 * streams. Each fromJson loops over an object's keys with selectName and stores each recognised
 * value in a local that starts as null. It builds the data class once the keys run out, so a
 * missing key gives null. The outer adapter reaches the nested ones through obj(), nullable() and
 * list() wrappers. Each toJson writes its keys in a fixed order and does not open or close the
 * object itself.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object SiteMediaFragmentImpl_ResponseAdapter {
  object SiteMediaFragment : Adapter<com.elsavia.data.models.graphql.fragment.SiteMediaFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.SiteMediaFragment {
      // Each index must equal that name's position in RESPONSE_NAMES, because selectName returns
      // that position; reordering either one would put values into the wrong field.
      val _FIELDS_url = 0
      val _FIELDS_instagram = 1
      val _FIELDS_facebookUrl = 2
      val _FIELDS_mediaMains = 3
      val _FIELDS_mediaSites = 4

      var url: String? = null
      var instagram: String? = null
      var facebookUrl: String? = null
      var mediaMains: List<com.elsavia.data.models.graphql.fragment.SiteMediaFragment.MediaMain?>? = null
      var mediaSites: List<com.elsavia.data.models.graphql.fragment.SiteMediaFragment.MediaSite?>? = null

      while (true) {
        // selectName skips keys that are not listed and returns -1 once the object has no more
        // keys, which reaches the else branch and ends the loop; a repeated key overwrites the
        // earlier value.
        when (reader.selectName(RESPONSE_NAMES)) {
          _FIELDS_url -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          _FIELDS_instagram -> instagram = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          _FIELDS_facebookUrl -> facebookUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Read the wrappers from the outside in: the outer nullable() lets the whole field be
          // JSON null, list() reads the array, the inner nullable() lets single elements be null,
          // and obj() opens each object for MediaMain. For example, [{"url":"a"},null] becomes a
          // list holding MediaMain("a") and null.
          _FIELDS_mediaMains -> mediaMains = MediaMain.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          _FIELDS_mediaSites -> mediaSites = MediaSite.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.elsavia.data.models.graphql.fragment.SiteMediaFragment(
        url = url,
        instagram = instagram,
        facebookUrl = facebookUrl,
        mediaMains = mediaMains,
        mediaSites = mediaSites
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.SiteMediaFragment) {
      // Every key is written even when its value is null; in that case NullableStringAdapter
      // writes a JSON null, so the output always has the same five keys.
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("instagram")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.instagram)
      writer.name("facebookUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.facebookUrl)
      writer.name("mediaMains")
      MediaMain.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.mediaMains)
      writer.name("mediaSites")
      MediaSite.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.mediaSites)
    }

    val RESPONSE_NAMES = listOf(
      "url",
      "instagram",
      "facebookUrl",
      "mediaMains",
      "mediaSites"
    )
  }

  /**
   * Follows the same single-key pattern as MediaSite: index 0 is url, and an object without that
   * key gives MediaMain(null).
   */
  object MediaMain : Adapter<com.elsavia.data.models.graphql.fragment.SiteMediaFragment.MediaMain> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.SiteMediaFragment.MediaMain {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.elsavia.data.models.graphql.fragment.SiteMediaFragment.MediaMain(
        url = url
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.SiteMediaFragment.MediaMain) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    val RESPONSE_NAMES = listOf(
      "url"
    )
  }

  object MediaSite : Adapter<com.elsavia.data.models.graphql.fragment.SiteMediaFragment.MediaSite> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.SiteMediaFragment.MediaSite {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.elsavia.data.models.graphql.fragment.SiteMediaFragment.MediaSite(
        url = url
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.SiteMediaFragment.MediaSite) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    val RESPONSE_NAMES = listOf(
      "url"
    )
  }
}
