/*
 * Serializes an InputEstimationProduct as an estimationId string followed by a nested amount
 * object. Reading one is rejected with IllegalStateException, so the type only travels from client
 * to server.
 */
package com.elsavia.data.models.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.type.InputEstimationProduct

public object InputEstimationProduct_InputAdapter : Adapter<InputEstimationProduct> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InputEstimationProduct = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InputEstimationProduct,
  ) {
    writer.name("estimationId")
    StringAdapter.toJson(writer, customScalarAdapters, value.estimationId)

    writer.name("amount")
    // obj() adds the braces that InputAmount_InputAdapter does not write itself, so the output
    // nests as {"estimationId":"E1","amount":{…}} instead of the amount's keys spilling into this
    // object.
    InputAmount_InputAdapter.obj().toJson(writer, customScalarAdapters, value.amount)
  }
}
