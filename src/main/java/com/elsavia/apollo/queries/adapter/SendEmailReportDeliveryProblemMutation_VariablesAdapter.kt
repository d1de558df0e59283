/*
 * Serializes the delivery-problem mutation's variables, writing the single
 * "inputEmailDeliveryProblem" entry through that input type's adapter.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.SendEmailReportDeliveryProblemMutation
import com.elsavia.apollo.queries.type.adapter.InputEmailDeliveryProblem_InputAdapter

object SendEmailReportDeliveryProblemMutation_VariablesAdapter {
  fun serializeVariables(writer: JsonWriter, value: SendEmailReportDeliveryProblemMutation,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // The value that follows is a nested JSON object, because obj() encloses the input adapter's
    // fields in braces.
    writer.name("inputEmailDeliveryProblem")
    InputEmailDeliveryProblem_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.inputEmailDeliveryProblem)
  }
}
