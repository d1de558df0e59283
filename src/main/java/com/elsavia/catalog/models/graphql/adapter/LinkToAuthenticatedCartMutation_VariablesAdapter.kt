/*
 * Writes LinkToAuthenticatedCartMutation's anonymousUserInfo variable as a nested JSON object
 * built by AnonymousUserInfo_InputAdapter; fromJson throws IllegalStateException, so the adapter
 * cannot parse variables.
 */
package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.LinkToAuthenticatedCartMutation
import com.elsavia.catalog.models.graphql.type.adapter.AnonymousUserInfo_InputAdapter

object LinkToAuthenticatedCartMutation_VariablesAdapter : Adapter<LinkToAuthenticatedCartMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LinkToAuthenticatedCartMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LinkToAuthenticatedCartMutation,
  ) {
    writer.name("anonymousUserInfo")
    // obj() wraps the fields written by AnonymousUserInfo_InputAdapter in their own braces. This
    // variable has no Optional wrapper, so its key is always written into the variables object.
    AnonymousUserInfo_InputAdapter.obj().toJson(writer, customScalarAdapters, value.anonymousUserInfo)
  }
}
