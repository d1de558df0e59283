/*
 * Writes the two variables of the submitSupportInterventionContact mutation as named entries.
 * caseId is written as a string, and contact is written through its input-object adapter. The
 * caller must already have opened the enclosing JSON object, because this code never opens or
 * closes it.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.SubmitSupportInterventionContactMutation
import com.elsavia.apollo.queries.type.adapter.SupportInterventionContactInput_InputAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName", "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName", "RemoveEmptyPrimaryConstructor", "ClassName", "UnnecessaryVariable", "UNUSED_IMPORT", "DEPRECATION")
public object SubmitSupportInterventionContactMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: SubmitSupportInterventionContactMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("caseId")
    StringAdapter.toJson(writer, customScalarAdapters, value.caseId)
    // obj() is not buffered here, so the contact fields are written straight to the writer as a
    // nested object under this name.
    writer.name("contact")
    SupportInterventionContactInput_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.contact)
  }
}
