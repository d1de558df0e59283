/*
 * Writes a SearchSuggestAnalyticsInput as the fields of a GraphQL input object: userToken always,
 * and isUserOptIn only when it is Optional.Present. Reading one always throws.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.elsavia.apollo.queries.type.SearchSuggestAnalyticsInput

object SearchSuggestAnalyticsInput_InputAdapter : Adapter<SearchSuggestAnalyticsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchSuggestAnalyticsInput = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SearchSuggestAnalyticsInput,
  ) {
    // userToken is not optional, so its name and string are written every time; the caller wraps
    // these pairs in the surrounding object.
    writer.name("userToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.userToken)
    // An Absent value leaves the key out, Present(null) writes isUserOptIn: null, and
    // Present(true) writes isUserOptIn: true.
    if (value.isUserOptIn is Optional.Present) {
      writer.name("isUserOptIn")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isUserOptIn)
    }
  }
}
