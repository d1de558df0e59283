/*
 * Serializes the variables of FindProductByIdQuery into a JSON writer. productId is always
 * written. offerId, siteId and userContext are Optional values and appear only when they are
 * Optional.Present. A Present(null) writes an explicit JSON null, while Absent leaves the key out,
 * so the two cases stay distinct in the request.
 */
@file:Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName", "RedundantVisibilityModifier",
    "RedundantVisibilityModifier", "UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY", "USELESS_CAST")

package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.elsavia.data.models.graphql.FindProductByIdQuery
import com.elsavia.data.models.graphql.type.adapter.ProductUserContextInput_InputAdapter

object FindProductByIdQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: FindProductByIdQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("productId")
    // productId is a plain String that is written unconditionally, so this variable is always in
    // the output.
    StringAdapter.toJson(writer, customScalarAdapters, value.productId)
    // Optional variables are written only when present
    if (value.offerId is Optional.Present) {
      writer.name("offerId")
      // present() unwraps the Optional, and NullableStringAdapter writes the string or null. For
      // example, Present(null) produces "offerId": null, whereas Absent writes nothing at all.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.offerId)
    }
    if (value.siteId is Optional.Present) {
      writer.name("siteId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.siteId)
    }
    if (value.userContext is Optional.Present) {
      writer.name("userContext")
      // Adapters are applied from the inside out: obj() writes the input object, nullable() allows
      // a Present(null) to become JSON null, and present() unwraps the Optional.
      ProductUserContextInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.userContext)
    }
  }
}
