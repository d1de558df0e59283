/*
 * Writes the consents mutation's single variable, inputUserConsents, as a JSON array of consent
 * objects, into an object the caller has already opened.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.UpdateUserConsentsMutation
import com.elsavia.apollo.queries.type.adapter.InputUserConsent_InputAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object UpdateUserConsentsMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: UpdateUserConsentsMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("inputUserConsents")
    // list() wraps the object adapter so each element is written as one object inside an array; an
    // empty list gives [].
    InputUserConsent_InputAdapter.obj().list().toJson(writer, customScalarAdapters,
        value.inputUserConsents)
  }
}
