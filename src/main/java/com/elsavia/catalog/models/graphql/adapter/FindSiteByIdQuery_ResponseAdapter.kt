/*
 * Converts the JSON response of FindSiteByIdQuery to FindSiteByIdQuery.Data and back. Data reads
 * the one top-level field and passes its object to FindSiteById. FindSiteById reads __typename,
 * rewinds, and lets SiteFragmentImpl_ResponseAdapter.SiteFragment read the same object again for
 * the fragment fields. The rewind depends on Data wrapping FindSiteById with obj(true), which asks
 * for a buffered object.
 */
package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.FindSiteByIdQuery
import com.elsavia.catalog.models.graphql.fragment.SiteFragmentImpl_ResponseAdapter

object FindSiteByIdQuery_ResponseAdapter {

  object Data : Adapter<FindSiteByIdQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "findSiteById"
    )

    /**
     * A selectName result of 0 parses the field, and any other result ends the loop. A field that
     * is absent or JSON null leaves findSiteById null, so both {} and {"findSiteById": null} give
     * Data(findSiteById = null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindSiteByIdQuery.Data {
      var findSiteById: FindSiteByIdQuery.FindSiteById? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> findSiteById = FindSiteById.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FindSiteByIdQuery.Data(
        findSiteById = findSiteById
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindSiteByIdQuery.Data) {
      writer.name("findSiteById")
      // The nullable wrapper accepts a null findSiteById, so a missing site serializes without
      // error.
      FindSiteById.obj(true).nullable().toJson(writer, customScalarAdapters, value.findSiteById)
    }
  }

  object FindSiteById : Adapter<FindSiteByIdQuery.FindSiteById> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindSiteByIdQuery.FindSiteById {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An object without __typename throws IllegalStateException before the rewind, so the
      // fragment adapter never reads it.
      check(__typename != null) {
        "__typename was not found"
      }
      // Re-read the same object to parse the fragment fields
      reader.rewind()
      val siteFragment = SiteFragmentImpl_ResponseAdapter.SiteFragment.fromJson(reader, customScalarAdapters)
      return FindSiteByIdQuery.FindSiteById(
        __typename = __typename,
        siteFragment = siteFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindSiteByIdQuery.FindSiteById) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written for the fragment, so its fields sit next to __typename in the same
      // object.
      SiteFragmentImpl_ResponseAdapter.SiteFragment.toJson(writer, customScalarAdapters, value.siteFragment)

    }
  }
}
