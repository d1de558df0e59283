/*
 * Converts the JSON data of the site linked corner query to and from Kotlin objects. Data reads
 * the getSiteLinkedCorner array, and GetSiteLinkedCorner parses each element in two passes. The
 * first pass reads __typename. After a rewind, the site linked corner fragment adapter reads the
 * whole element. Serialization reverses this, writing each element as one object with __typename
 * followed by the fragment's fields.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.GetSiteLinkedCornerQuery
import com.elsavia.data.models.graphql.fragment.SiteLinkedCornerFragmentImpl_ResponseAdapter

@Suppress("all")
public object GetSiteLinkedCornerQuery_ResponseAdapter {
  public object GetSiteLinkedCorner : Adapter<GetSiteLinkedCornerQuery.GetSiteLinkedCorner> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSiteLinkedCornerQuery.GetSiteLinkedCorner {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // selectName maps __typename to 0, and any other index breaks out of the loop.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment is read from the start of the same object
      reader.rewind()
      // The rewind just before this call returns the reader to the element's first field. Without
      // it, the fragment adapter would begin past the fields the loop already read.
      val siteLinkedCornerFragment =
          SiteLinkedCornerFragmentImpl_ResponseAdapter.SiteLinkedCornerFragment.fromJson(reader,
          customScalarAdapters)
      // An element lacking __typename leads to missingField instead of an object.
      return GetSiteLinkedCornerQuery.GetSiteLinkedCorner(
        __typename = __typename ?: missingField(reader, "__typename"),
        siteLinkedCornerFragment = siteLinkedCornerFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSiteLinkedCornerQuery.GetSiteLinkedCorner
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are added to the object the wrapping obj adapter opened, right after
      // __typename.
      SiteLinkedCornerFragmentImpl_ResponseAdapter.SiteLinkedCornerFragment.toJson(writer, customScalarAdapters, value.siteLinkedCornerFragment)
    }
  }

  public object Data : Adapter<GetSiteLinkedCornerQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("getSiteLinkedCorner")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSiteLinkedCornerQuery.Data {
      var getSiteLinkedCorner: List<GetSiteLinkedCornerQuery.GetSiteLinkedCorner>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) opens and buffers each element, which the rewind in GetSiteLinkedCorner
          // relies on. For example, an array of two corners gives a list of two entries, and an
          // empty array gives an empty list.
          0 -> getSiteLinkedCorner =
              GetSiteLinkedCorner.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only a response with no getSiteLinkedCorner key at all reaches missingField.
      return GetSiteLinkedCornerQuery.Data(
        getSiteLinkedCorner = getSiteLinkedCorner ?: missingField(reader, "getSiteLinkedCorner")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSiteLinkedCornerQuery.Data
    ) {
      writer.name("getSiteLinkedCorner")
      // The adapter chain matches the one in fromJson, so the written array reads back into the
      // same list.
      GetSiteLinkedCorner.obj(true).list().toJson(writer, customScalarAdapters,
          value.getSiteLinkedCorner)
    }
  }
}
