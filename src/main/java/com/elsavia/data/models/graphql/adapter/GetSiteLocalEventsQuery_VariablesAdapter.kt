/*
 * Writes the localEventsIds variable of GetSiteLocalEventsQuery as a named JSON array of strings.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.elsavia.data.models.graphql.GetSiteLocalEventsQuery

public object GetSiteLocalEventsQuery_VariablesAdapter {
  @Suppress("UNUSED_PARAMETER")
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: GetSiteLocalEventsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("localEventsIds")
    // Each element goes through StringAdapter in list order, so a list of three ids becomes a
    // three-string array; no nullable() wrapper means neither the list nor its elements may be
    // null.
    StringAdapter.list().toJson(writer, customScalarAdapters, value.localEventsIds)
  }
}
