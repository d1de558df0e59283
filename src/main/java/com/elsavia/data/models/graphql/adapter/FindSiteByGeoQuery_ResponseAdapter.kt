/*
 * Converts the findSitesByGeo result between JSON and FindSiteByGeoQuery models. Data reads the
 * required list of sites. FindSitesByGeo reads each site's __typename, rewinds, and passes the
 * same buffered object to the SiteFragment adapter, whose result is stored as siteFragment.
 * Serialising writes the list back, with each site written as __typename followed by the
 * fragment's members.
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
import com.elsavia.data.models.graphql.FindSiteByGeoQuery
import com.elsavia.data.models.graphql.fragment.SiteFragmentImpl_ResponseAdapter

// @formatter:off
@Suppress(
    "NAME_SHADOWING",
    "UNUSED_ANONYMOUS_PARAMETER",
    "UNUSED_PARAMETER",
    "LocalVariableName",
    "RedundantVisibilityModifier",
    "RedundantUnitReturnType",
    "RemoveRedundantQualifierName",
    "UnusedImport",
    "Unused"
)
internal object FindSiteByGeoQuery_ResponseAdapter {
  object Data: Adapter<FindSiteByGeoQuery.Data> {
    /**
     * The JSON key is findSitesByGeo, while the query and model types say FindSiteByGeo. The key
     * here must match the response exactly for selectName to find it.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "findSitesByGeo"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindSiteByGeoQuery.Data {
      var _findSitesByGeo: List<FindSiteByGeoQuery.FindSitesByGeo>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each site so that it can be rewound. The list holds non-null
          // elements, with no nullable wrapper at either level.
          0 -> _findSitesByGeo = FindSitesByGeo.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without findSitesByGeo fails through missingField rather than yielding an empty
      // list.
      return FindSiteByGeoQuery.Data(
        findSitesByGeo = _findSitesByGeo ?: missingField(reader, "findSitesByGeo")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindSiteByGeoQuery.Data) {
      writer.name("findSitesByGeo")
      FindSitesByGeo.obj(true).list().toJson(writer, customScalarAdapters, value.findSitesByGeo)
    }
  }

  object FindSitesByGeo: Adapter<FindSiteByGeoQuery.FindSitesByGeo> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindSiteByGeoQuery.FindSitesByGeo {
      var ___typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding lets the fragment adapter read the site from its first member, including any
      // members skipped above.
      reader.rewind()
      val siteFragment = SiteFragmentImpl_ResponseAdapter.SiteFragment.fromJson(reader, customScalarAdapters)
      return FindSiteByGeoQuery.FindSitesByGeo(
        __typename = ___typename ?: missingField(reader, "__typename"),
        siteFragment = siteFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindSiteByGeoQuery.FindSitesByGeo) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SiteFragmentImpl_ResponseAdapter.SiteFragment.toJson(writer, customScalarAdapters, value.siteFragment)
    }
  }
}
