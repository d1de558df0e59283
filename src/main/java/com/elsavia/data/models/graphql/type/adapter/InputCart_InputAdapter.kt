/*
 * Turns an InputCart into GraphQL variables JSON for sending; fromJson is a one-line expression
 * that throws because input types are never read back. toJson writes fields into an object the
 * caller opened. offerId, quantity and serviceIds are always written. searchId, cartId, the two
 * service objects, otherOfferIdsProducts, anonymousUserId and address are written only when
 * Optional.Present. Nested service and address objects are delegated to their own input adapters,
 * wrapped with obj().
 */
package com.elsavia.data.models.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.elsavia.data.models.graphql.type.InputCart

public object InputCart_InputAdapter : Adapter<InputCart> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InputCart = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InputCart,
  ) {
    writer.name("offerId")
    StringAdapter.toJson(writer, customScalarAdapters, value.offerId)

    writer.name("quantity")
    IntAdapter.toJson(writer, customScalarAdapters, value.quantity)

    if (value.searchId is Optional.Present) {
      writer.name("searchId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.searchId)
    }

    if (value.cartId is Optional.Present) {
      writer.name("cartId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.cartId)
    }

    writer.name("serviceIds")
    // serviceIds is a required list written as a JSON array of strings; an empty list still writes
    // [] rather than leaving the key out.
    StringAdapter.list().toJson(writer, customScalarAdapters, value.serviceIds)

    if (value.mobileInsuranceService is Optional.Present) {
      writer.name("mobileInsuranceService")
      InputCartMobileInsuranceService_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.mobileInsuranceService)
    }

    // Read the chain from the inside out: StringAdapter handles each element, list() makes the
    // array, nullable() lets Present(null) write null, and present() unwraps the Optional. For
    // example, Present(listOf("a","b")) writes ["a","b"] and Absent writes nothing.
    if (value.otherOfferIdsProducts is Optional.Present) {
      writer.name("otherOfferIdsProducts")
      StringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.otherOfferIdsProducts)
    }

    if (value.appleCarePlusService is Optional.Present) {
      writer.name("appleCarePlusService")
      InputCartAppleCarePlusService_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.appleCarePlusService)
    }

    if (value.anonymousUserId is Optional.Present) {
      writer.name("anonymousUserId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.anonymousUserId)
    }

    // As with the other Optional fields, an Absent address leaves the key out, and Present(null)
    // sends an explicit null.
    if (value.address is Optional.Present) {
      writer.name("address")
      InputCartAddress_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.address)
    }
  }
}
