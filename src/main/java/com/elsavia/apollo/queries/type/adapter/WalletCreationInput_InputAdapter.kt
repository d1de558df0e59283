/*
 * Writes a WalletCreationInput as a GraphQL input object that holds two nested objects, customer
 * and device; reading one always throws.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.type.WalletCreationInput

object WalletCreationInput_InputAdapter : Adapter<WalletCreationInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WalletCreationInput = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: WalletCreationInput,
  ) {
    writer.name("customer")
    // obj() wraps the nested adapter in beginObject and endObject, because
    // WalletCustomerInput_InputAdapter writes only name/value pairs; device below is written the
    // same way.
    WalletCustomerInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.customer)
    writer.name("device")
    WalletDeviceInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.device)
  }
}
