/*
 * Converts the JSON response of FindAllSitesQuery into its Kotlin model and back. Data reads the
 * top-level findAllSites array and passes each element to FindAllSite. FindAllSite takes
 * __typename itself and hands the same object to SiteGeoFragmentImpl_ResponseAdapter for the
 * remaining fields. Each element is wrapped with obj(true), which buffers the whole object so that
 * FindAllSite can rewind and read it a second time. A missing findAllSites or __typename makes
 * missingField throw, while an empty array yields an empty list.
 */
@file:Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName", "RedundantVisibilityModifier",
    "RedundantVisibilityModifier", "UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY", "USELESS_CAST")

package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.FindAllSitesQuery
import com.elsavia.data.models.graphql.fragment.SiteGeoFragmentImpl_ResponseAdapter

object FindAllSitesQuery_ResponseAdapter {
  object Data : Adapter<FindAllSitesQuery.Data> {
    /**
     * selectName returns a name's position in this list, and the when branches test that position.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "findAllSites"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindAllSitesQuery.Data {
      var _findAllSites: List<FindAllSitesQuery.FindAllSite>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each array element is buffered and decoded by FindAllSite. If the key appears twice,
          // the second list replaces the first.
          0 -> _findAllSites = FindAllSite.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws, so a response without findAllSites never produces a Data.
      if (_findAllSites == null) {
        missingField(reader, "findAllSites")
      }
      return FindAllSitesQuery.Data(
        findAllSites = _findAllSites
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindAllSitesQuery.Data) {
      writer.name("findAllSites")
      // Uses the same buffered list adapter as fromJson, so a value that is written out can be
      // read back in the same shape.
      FindAllSite.obj(true).list().toJson(writer, customScalarAdapters, value.findAllSites)
    }
  }

  object FindAllSite : Adapter<FindAllSitesQuery.FindAllSite> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindAllSitesQuery.FindAllSite {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads the same object again from its start
      reader.rewind()
      // This runs before the __typename check, so a missing __typename is reported only after the
      // fragment has parsed.
      val siteGeoFragment = SiteGeoFragmentImpl_ResponseAdapter.SiteGeoFragment.fromJson(reader, customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return FindAllSitesQuery.FindAllSite(
        __typename = __typename,
        siteGeoFragment = siteGeoFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindAllSitesQuery.FindAllSite) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields into the same JSON object right after __typename, mirroring
      // how fromJson reads both from one object.
      SiteGeoFragmentImpl_ResponseAdapter.SiteGeoFragment.toJson(writer, customScalarAdapters, value.siteGeoFragment)
    }
  }
}
