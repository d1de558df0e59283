/*
 * Writes a WalletCustomerInput as the three required string fields contactId, firstName and
 * lastName of a GraphQL input object; reading one always throws.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.type.WalletCustomerInput

object WalletCustomerInput_InputAdapter : Adapter<WalletCustomerInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WalletCustomerInput = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: WalletCustomerInput,
  ) {
    // Every field is written each time, in this order, and only as name/value pairs;
    // WalletCreationInput_InputAdapter wraps them with obj() to form the customer object.
    writer.name("contactId")
    StringAdapter.toJson(writer, customScalarAdapters, value.contactId)
    writer.name("firstName")
    StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
    writer.name("lastName")
    StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
  }
}
