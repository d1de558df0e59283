/*
 * Writes an InputEmailDeliveryProblem as JSON object members for a request, with photos written
 * only when set and every other field always present. The required strings go through
 * StringAdapter in the order below, invoiceUrls is written as an array of strings, and
 * messageContent comes last. The enclosing object is opened by the caller, and fromJson throws
 * because this input is only sent.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.elsavia.apollo.queries.type.InputEmailDeliveryProblem

public object InputEmailDeliveryProblem_InputAdapter : Adapter<InputEmailDeliveryProblem> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InputEmailDeliveryProblem {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InputEmailDeliveryProblem,
  ) {
    writer.name("lastName")
    StringAdapter.toJson(writer, customScalarAdapters, value.lastName)

    writer.name("firstName")
    StringAdapter.toJson(writer, customScalarAdapters, value.firstName)

    writer.name("email")
    StringAdapter.toJson(writer, customScalarAdapters, value.email)

    writer.name("deliveryAddress")
    StringAdapter.toJson(writer, customScalarAdapters, value.deliveryAddress)

    writer.name("phoneNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)

    writer.name("saleId")
    StringAdapter.toJson(writer, customScalarAdapters, value.saleId)

    writer.name("invoiceUrls")
    // list() turns the list into a JSON array, so an empty list writes "invoiceUrls": [] rather
    // than omitting the key.
    StringAdapter.list().toJson(writer,
        customScalarAdapters, value.invoiceUrls)

    if(value.photos is Optional.Present) {
      writer.name("photos")
      // Both levels allow null: Present(null) writes "photos": null, and Present(listOf("a",
      // null)) writes ["a", null] because the elements go through NullableStringAdapter. Absent
      // omits the key.
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.photos)

    }


    writer.name("messageContent")
    StringAdapter.toJson(writer, customScalarAdapters, value.messageContent)

  }
}
