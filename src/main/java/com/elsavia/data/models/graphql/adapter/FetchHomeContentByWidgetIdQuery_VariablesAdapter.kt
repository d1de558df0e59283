/*
 * Writes the query's variables as JSON keys. widgetId is written on every call. profileId is
 * written only when it is Optional.Present, so an absent profile id leaves the key out, while a
 * present null is sent as null.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.elsavia.data.models.graphql.FetchHomeContentByWidgetIdQuery

object FetchHomeContentByWidgetIdQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: FetchHomeContentByWidgetIdQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("widgetId")
    StringAdapter.toJson(writer, customScalarAdapters, value.widgetId)
    if (value.profileId is Optional.Present) {
      writer.name("profileId")
      // present() lets the nullable adapter unwrap the Optional before it writes the value.
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.profileId)
    }
  }
}
