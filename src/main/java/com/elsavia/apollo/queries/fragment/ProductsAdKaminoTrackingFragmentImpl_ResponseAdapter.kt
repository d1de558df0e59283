/*
 * Converts the five tracking URL fields of ProductsAdKaminoTrackingFragment between Apollo JSON
 * and the data class, using BLGUriAdapter wrapped with nullable() for every field. Neither
 * fromJson nor toJson calls beginObject or endObject, so both work on the fields of an object the
 * caller has already opened and must close.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGUri
import elsavia.network.adapters.BLGUriAdapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable

import java.io.IOException
import java.text.ParseException

object ProductsAdKaminoTrackingFragmentImpl_ResponseAdapter {
  object ProductsAdKaminoTrackingFragment : Adapter<com.elsavia.apollo.queries.fragment.ProductsAdKaminoTrackingFragment> {
    /**
     * Order matters here: fromJson maps the index that selectName returns to a when branch, so
     * index 0 must stay clickedUrl and so on through index 4 for viewedUrl.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "clickedUrl",
      "loadedUrl",
      "videoPlayedUrl",
      "viewDurationUrl",
      "viewedUrl"
    )

    @Throws(IOException::class, ParseException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.ProductsAdKaminoTrackingFragment {
      var clickedUrl: BLGUri? = null
      var loadedUrl: BLGUri? = null
      var videoPlayedUrl: BLGUri? = null
      var viewDurationUrl: BLGUri? = null
      var viewedUrl: BLGUri? = null
      // Keys are read until selectName gives a result outside 0 to 4. A key that never appears
      // leaves its variable null, and a repeated key overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> clickedUrl = BLGUriAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> loadedUrl = BLGUriAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> videoPlayedUrl = BLGUriAdapter.nullable().fromJson(reader, customScalarAdapters)
          3 -> viewDurationUrl = BLGUriAdapter.nullable().fromJson(reader, customScalarAdapters)
          4 -> viewedUrl = BLGUriAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No field is required, so the object is built even from an empty JSON object, with all five
      // URLs null.
      return com.elsavia.apollo.queries.fragment.ProductsAdKaminoTrackingFragment(
        clickedUrl = clickedUrl,
        loadedUrl = loadedUrl,
        videoPlayedUrl = videoPlayedUrl,
        viewDurationUrl = viewDurationUrl,
        viewedUrl = viewedUrl
      )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.elsavia.apollo.queries.fragment.ProductsAdKaminoTrackingFragment) {
      // All five names are written every time, and a null URL is emitted as JSON null rather than
      // left out.
      writer.name("clickedUrl")
      BLGUriAdapter.nullable().toJson(writer, customScalarAdapters, value.clickedUrl)
      writer.name("loadedUrl")
      BLGUriAdapter.nullable().toJson(writer, customScalarAdapters, value.loadedUrl)
      writer.name("videoPlayedUrl")
      BLGUriAdapter.nullable().toJson(writer, customScalarAdapters, value.videoPlayedUrl)
      writer.name("viewDurationUrl")
      BLGUriAdapter.nullable().toJson(writer, customScalarAdapters, value.viewDurationUrl)
      writer.name("viewedUrl")
      BLGUriAdapter.nullable().toJson(writer, customScalarAdapters, value.viewedUrl)
    }
  }
}
