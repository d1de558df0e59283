/*
 * Writes a VisitorConversationCustomDataInput as GraphQL request fields, and decoding is
 * unsupported. key is always written, while each optional value is written only when it is
 * Optional.Present, so an absent field is left out of the JSON entirely.
 */
package com.quavitro.conversation.sdk.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.quavitro.conversation.sdk.type.VisitorConversationCustomDataInput

object VisitorConversationCustomDataInput_InputAdapter :
    Adapter<VisitorConversationCustomDataInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      VisitorConversationCustomDataInput {
    // Throws on every call, so this adapter can never be used to read the type back from a
    // response.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: VisitorConversationCustomDataInput
  ) {
    writer.name("key")
    StringAdapter.toJson(writer, customScalarAdapters, value.key)
    // Present(null) still writes the field, with an explicit null from the nullable adapter, which
    // differs from omitting it. For example, intValue = Present(5) with the rest Absent writes
    // only key and intValue.
    if (value.intValue is Optional.Present) {
      writer.name("intValue")
      // present() wraps the nullable adapter so it accepts the Optional.Present and writes the
      // value inside it.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.intValue)
    }
    if (value.floatValue is Optional.Present) {
      writer.name("floatValue")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters,
          value.floatValue)
    }
    if (value.booleanValue is Optional.Present) {
      writer.name("booleanValue")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.booleanValue)
    }
    if (value.stringValue is Optional.Present) {
      writer.name("stringValue")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.stringValue)
    }
    if (value.isVisibleInDesk is Optional.Present) {
      writer.name("isVisibleInDesk")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.isVisibleInDesk)
    }
  }
}
