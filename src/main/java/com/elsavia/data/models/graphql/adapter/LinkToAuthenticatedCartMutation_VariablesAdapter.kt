/*
 * Writes the variables of a LinkToAuthenticatedCartMutation as JSON, consisting of the single
 * anonymousUserInfo object, which the generated input-type adapter serializes.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.LinkToAuthenticatedCartMutation
import com.elsavia.data.models.graphql.type.adapter.AnonymousUserInfo_InputAdapter

object LinkToAuthenticatedCartMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: LinkToAuthenticatedCartMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // The key is written unconditionally because the variable is not wrapped in Optional, and the
    // input adapter then emits the nested object as its value.
    writer.name("anonymousUserInfo")
    AnonymousUserInfo_InputAdapter.obj().toJson(writer, customScalarAdapters, value.anonymousUserInfo)
  }
}
