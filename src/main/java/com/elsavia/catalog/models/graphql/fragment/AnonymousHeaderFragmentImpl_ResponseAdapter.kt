/*
 * Converts AnonymousHeaderFragment to and from JSON and passes the nested site object to the Site
 * adapter. The outer adapter reads an optional site field through Site.obj(true).nullable(). That
 * wrapper handles the start and end of the object, accepts JSON null, and buffers the object so
 * Site can read it twice. Site first scans for __typename, then rewinds and hands the whole object
 * to SiteFragment's adapter, so both sets of fields come from one JSON object.
 */
package com.elsavia.catalog.models.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object AnonymousHeaderFragmentImpl_ResponseAdapter {
  public object AnonymousHeaderFragment :
      Adapter<com.elsavia.catalog.models.graphql.fragment.AnonymousHeaderFragment> {
    public val RESPONSE_NAMES: List<String> = listOf("site")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.AnonymousHeaderFragment {
      var _site: com.elsavia.catalog.models.graphql.fragment.AnonymousHeaderFragment.Site? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffering, turned on by the true argument, is what allows the rewind inside
          // Site.fromJson.
          0 ->
              _site =
              Site.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing site field and an explicit null both leave site null.
      return com.elsavia.catalog.models.graphql.fragment.AnonymousHeaderFragment(
        site = _site
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.AnonymousHeaderFragment
    ) {
      writer.name("site")
      Site.obj(true).nullable().toJson(writer, customScalarAdapters, value.site)
    }
  }

  public object Site :
      Adapter<com.elsavia.catalog.models.graphql.fragment.AnonymousHeaderFragment.Site> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.AnonymousHeaderFragment.Site {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename =
              StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without __typename the site cannot be built, so parsing stops here instead of returning a
      // partial site.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Rewinding goes back to the start of the buffered object so SiteFragment sees every field,
      // including the ones skipped above.
      reader.rewind()
      val siteFragment = SiteFragmentImpl_ResponseAdapter.SiteFragment.fromJson(reader,
          customScalarAdapters)
      return com.elsavia.catalog.models.graphql.fragment.AnonymousHeaderFragment.Site(
        __typename = __typename,
        siteFragment = siteFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.AnonymousHeaderFragment.Site
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // SiteFragment's fields are written into the same object right after __typename, with no
      // nesting.
      SiteFragmentImpl_ResponseAdapter.SiteFragment.toJson(writer, customScalarAdapters,
          value.siteFragment)
    }
  }
}
