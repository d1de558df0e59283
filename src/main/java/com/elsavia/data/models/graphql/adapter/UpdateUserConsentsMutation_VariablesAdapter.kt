/*
 * Writes the inputUserConsents variable of UpdateUserConsentsMutation as a JSON array, in which
 * each consent is written as an object by the input consent adapter through obj().list().
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.UpdateUserConsentsMutation
import com.elsavia.data.models.graphql.type.adapter.InputUserConsent_InputAdapter

object UpdateUserConsentsMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: UpdateUserConsentsMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("inputUserConsents")
    InputUserConsent_InputAdapter.obj().list().toJson(writer, customScalarAdapters, value.inputUserConsents)
  }
}
