/*
 * Converts the JSON data of the site additional infos query to and from Kotlin objects. Unlike
 * list-returning queries, Data here holds a single getSiteAdditionalInfos object, not an array.
 * That object is read twice: first for __typename, then, after a rewind, by the site additional
 * infos fragment adapter. On output, __typename and then the fragment's fields are written into
 * one object.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.GetSiteAdditionalInfosQuery
import com.elsavia.data.models.graphql.fragment.SiteAdditionalInfosFragmentImpl_ResponseAdapter

@Suppress("all")
public object GetSiteAdditionalInfosQuery_ResponseAdapter {
  public object GetSiteAdditionalInfos : Adapter<GetSiteAdditionalInfosQuery.GetSiteAdditionalInfos>
      {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSiteAdditionalInfosQuery.GetSiteAdditionalInfos {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // __typename is the only listed name, so selectName's index 0 leads here and any other
          // index ends the loop.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment is read from the start of the same object
      reader.rewind()
      // Because the loop has moved past the object's fields, the preceding rewind is needed for
      // the fragment adapter to read them from the first field.
      val siteAdditionalInfosFragment =
          SiteAdditionalInfosFragmentImpl_ResponseAdapter.SiteAdditionalInfosFragment.fromJson(reader,
          customScalarAdapters)
      // If __typename never appeared, missingField is reached instead of returning an object.
      return GetSiteAdditionalInfosQuery.GetSiteAdditionalInfos(
        __typename = __typename ?: missingField(reader, "__typename"),
        siteAdditionalInfosFragment = siteAdditionalInfosFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSiteAdditionalInfosQuery.GetSiteAdditionalInfos
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The enclosing obj adapter has already opened the object, so the fragment writes its fields
      // beside __typename, not as a nested object.
      SiteAdditionalInfosFragmentImpl_ResponseAdapter.SiteAdditionalInfosFragment.toJson(writer, customScalarAdapters, value.siteAdditionalInfosFragment)
    }
  }

  public object Data : Adapter<GetSiteAdditionalInfosQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("getSiteAdditionalInfos")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSiteAdditionalInfosQuery.Data {
      var getSiteAdditionalInfos: GetSiteAdditionalInfosQuery.GetSiteAdditionalInfos? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) begins the object and buffers it so the rewind in GetSiteAdditionalInfos can
          // work. There is no list() here, so the response must hold one object under this name.
          0 -> getSiteAdditionalInfos =
              GetSiteAdditionalInfos.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Absence of the getSiteAdditionalInfos key leads to missingField rather than a Data with no
      // value.
      return GetSiteAdditionalInfosQuery.Data(
        getSiteAdditionalInfos = getSiteAdditionalInfos ?: missingField(reader,
            "getSiteAdditionalInfos")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSiteAdditionalInfosQuery.Data
    ) {
      writer.name("getSiteAdditionalInfos")
      // Written through the same buffered obj wrapper used when reading, so the output round-trips
      // through fromJson.
      GetSiteAdditionalInfos.obj(true).toJson(writer, customScalarAdapters,
          value.getSiteAdditionalInfos)
    }
  }
}
