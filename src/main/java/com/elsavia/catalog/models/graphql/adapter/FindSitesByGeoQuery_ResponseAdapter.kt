/*
 * Converts the JSON response of FindSitesByGeoQuery to FindSitesByGeoQuery.Data and back. Data
 * reads the findSitesByGeo array and parses each element with FindSitesByGeo. FindSitesByGeo needs
 * __typename, then rewinds and hands the same element to
 * SiteFragmentImpl_ResponseAdapter.SiteFragment for the fragment fields. Each element is wrapped
 * with obj(true) because FindSitesByGeo can only rewind over a buffered object.
 */
package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.FindSitesByGeoQuery
import com.elsavia.catalog.models.graphql.fragment.SiteFragmentImpl_ResponseAdapter

object FindSitesByGeoQuery_ResponseAdapter {

  object Data : Adapter<FindSitesByGeoQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "findSitesByGeo"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindSitesByGeoQuery.Data {
      var findSitesByGeo: List<FindSitesByGeoQuery.FindSitesByGeo>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() applies the buffered object adapter to every array element in order, so [a, b]
          // gives two FindSitesByGeo values.
          0 -> findSitesByGeo = FindSitesByGeo.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The field is required. If it is absent, the variable stays null and !! throws
      // NullPointerException. An empty array gives an empty list.
      return FindSitesByGeoQuery.Data(
        findSitesByGeo = findSitesByGeo!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindSitesByGeoQuery.Data) {
      writer.name("findSitesByGeo")
      // Each element is written through the same buffered object adapter used for reading.
      FindSitesByGeo.obj(true).list().toJson(writer, customScalarAdapters, value.findSitesByGeo)
    }
  }

  object FindSitesByGeo : Adapter<FindSitesByGeoQuery.FindSitesByGeo> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindSitesByGeoQuery.FindSitesByGeo {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fails with "__typename was not found" when the element lacks __typename; nothing is
      // rewound in that case.
      check(__typename != null) {
        "__typename was not found"
      }
      // Re-read the same object to parse the fragment fields
      reader.rewind()
      // After the rewind, the fragment adapter starts again at the element's first field, so it
      // sees __typename as well as its own fields.
      val siteFragment = SiteFragmentImpl_ResponseAdapter.SiteFragment.fromJson(reader, customScalarAdapters)
      return FindSitesByGeoQuery.FindSitesByGeo(
        __typename = __typename,
        siteFragment = siteFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindSitesByGeoQuery.FindSitesByGeo) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written with no name of their own, directly after __typename in
      // the same element.
      SiteFragmentImpl_ResponseAdapter.SiteFragment.toJson(writer, customScalarAdapters, value.siteFragment)

    }
  }
}
