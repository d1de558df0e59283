/*
 * Serializes an InputReview into JSON object members for a request. The product, purchase,
 * customer and review text fields are written as required strings, followed by optional photo
 * URLs, a numeric rating and an experience date. Only photosUrls can be left out, and everything
 * else is always written in the order below. The caller supplies the object braces, and reading
 * throws because the type is only sent.
 */
package com.elsavia.apollo.queries.type.adapter

import elsavia.network.adapters.BLGLocalDateAdapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.elsavia.apollo.queries.type.InputReview

public object InputReview_InputAdapter : Adapter<InputReview> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InputReview
      {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InputReview,
  ) {
    writer.name("productId")
    StringAdapter.toJson(writer, customScalarAdapters, value.productId)

    writer.name("purchaseId")
    StringAdapter.toJson(writer, customScalarAdapters, value.purchaseId)

    writer.name("customerName")
    StringAdapter.toJson(writer, customScalarAdapters, value.customerName)

    writer.name("customerEmail")
    StringAdapter.toJson(writer, customScalarAdapters, value.customerEmail)

    writer.name("reviewTitle")
    StringAdapter.toJson(writer, customScalarAdapters, value.reviewTitle)

    writer.name("reviewText")
    StringAdapter.toJson(writer, customScalarAdapters, value.reviewText)

    if(value.photosUrls is Optional.Present) {
      writer.name("photosUrls")
      // The list itself may be null but its elements may not. Present(null) writes "photosUrls":
      // null, Present(listOf("u")) writes ["u"], and Absent leaves the key out.
      StringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.photosUrls)

    }


    writer.name("rating")
    // IntAdapter writes a JSON number, so a rating of 4 appears as "rating": 4.
    IntAdapter.toJson(writer, customScalarAdapters, value.rating)

    writer.name("experienceDate")
    // experienceDate goes straight to BLGLocalDateAdapter, which decides its JSON form.
    BLGLocalDateAdapter.toJson(writer, customScalarAdapters, value.experienceDate)

  }
}
