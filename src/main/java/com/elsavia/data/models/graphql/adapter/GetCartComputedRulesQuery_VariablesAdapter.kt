/*
 * Writes the cart computed rules query variables as JSON entries for the request. cartId and
 * anonymousUserId are written only when wrapped in Optional.Present, so an Absent value leaves the
 * key out entirely while Present(null) writes an explicit null.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.elsavia.data.models.graphql.GetCartComputedRulesQuery

object GetCartComputedRulesQuery_VariablesAdapter {
    fun serializeVariables(writer: JsonWriter, value: GetCartComputedRulesQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        if (value.cartId is Optional.Present) {
          writer.name("cartId")
          NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.cartId)
        }
        if (value.anonymousUserId is Optional.Present) {
          writer.name("anonymousUserId")
          NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.anonymousUserId)
        }
        // productPimId is not optional and is written on every call.
        writer.name("productPimId")
        StringAdapter.toJson(writer, customScalarAdapters, value.productPimId)
      }
}
