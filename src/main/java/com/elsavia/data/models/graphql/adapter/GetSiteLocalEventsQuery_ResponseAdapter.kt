/*
 * Maps the JSON result of the site local events query to GetSiteLocalEventsQuery objects and back.
 * Data reads the top-level array and passes each element to GetSiteLocalEvent. That adapter takes
 * __typename first, then rewinds so SiteLocalEventFragment can parse the same element's other
 * fields.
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
import com.elsavia.data.models.graphql.GetSiteLocalEventsQuery
import com.elsavia.data.models.graphql.fragment.SiteLocalEventFragmentImpl_ResponseAdapter

object GetSiteLocalEventsQuery_ResponseAdapter {
  object Data : Adapter<GetSiteLocalEventsQuery.Data> {
    val RESPONSE_NAMES = listOf(
        "getSiteLocalEvents"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSiteLocalEventsQuery.Data {
      var _getSiteLocalEvents: List<GetSiteLocalEventsQuery.GetSiteLocalEvent>? = null
      while(true) {
        // selectName gives 0 only for getSiteLocalEvents; any other result ends the loop and
        // leaves the variable as it stands.
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each element so its adapter can rewind it, and list() does this for
          // every entry, so an array of three objects yields three events.
          0 -> _getSiteLocalEvents = GetSiteLocalEvent.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without the key leaves the variable null, and missingField then throws rather
      // than building Data.
      return GetSiteLocalEventsQuery.Data(
        getSiteLocalEvents = _getSiteLocalEvents ?: missingField(reader, "getSiteLocalEvents")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSiteLocalEventsQuery.Data
    ) {
      writer.name("getSiteLocalEvents")
      GetSiteLocalEvent.obj(true).list().toJson(writer, customScalarAdapters,
          value.getSiteLocalEvents)
    }
  }

  object GetSiteLocalEvent : Adapter<GetSiteLocalEventsQuery.GetSiteLocalEvent> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSiteLocalEventsQuery.GetSiteLocalEvent {
      var _typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the start of the buffered element; otherwise the fragment adapter would begin
      // wherever the __typename loop stopped and could miss earlier fields.
      reader.rewind()
      val siteLocalEventFragment =
          SiteLocalEventFragmentImpl_ResponseAdapter.SiteLocalEventFragment.fromJson(reader, customScalarAdapters)
      return GetSiteLocalEventsQuery.GetSiteLocalEvent(
        __typename = _typename ?: missingField(reader, "__typename"),
        siteLocalEventFragment = siteLocalEventFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSiteLocalEventsQuery.GetSiteLocalEvent
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields into the object the obj wrapper opened, next to __typename,
      // which gives one flat object per event.
      SiteLocalEventFragmentImpl_ResponseAdapter.SiteLocalEventFragment.toJson(writer,
          customScalarAdapters, value.siteLocalEventFragment)
    }
  }
}
