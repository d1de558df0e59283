/*
 * Reads and writes ProductsAdVideoMediaFragment as JSON for Apollo, treating mimeType as an
 * optional string and url as a required BLGUri. Neither method opens or closes the object, so both
 * work on the fields of an object the caller has opened.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.NullableStringAdapter
import elsavia.network.adapters.BLGUri
import elsavia.network.adapters.BLGUriAdapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

import java.io.IOException
import java.text.ParseException

object ProductsAdVideoMediaFragmentImpl_ResponseAdapter {
  object ProductsAdVideoMediaFragment : Adapter<com.elsavia.apollo.queries.fragment.ProductsAdVideoMediaFragment> {
    /**
     * These index positions feed the when in fromJson: 0 is mimeType and 1 is url.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "mimeType",
      "url"
    )

    @Throws(IOException::class, ParseException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.ProductsAdVideoMediaFragment {
      var mimeType: String? = null
      var url: BLGUri? = null
      // The loop ends once selectName returns anything but 0 or 1. A later duplicate key replaces
      // the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> mimeType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = BLGUriAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.elsavia.apollo.queries.fragment.ProductsAdVideoMediaFragment(
        mimeType = mimeType,
        url = url ?: missingField(reader, "url")
      )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.elsavia.apollo.queries.fragment.ProductsAdVideoMediaFragment) {
      writer.name("mimeType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.mimeType)
      writer.name("url")
      BLGUriAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
