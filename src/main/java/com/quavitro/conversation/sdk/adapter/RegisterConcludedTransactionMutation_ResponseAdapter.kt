/*
 * Turns the JSON result of the concluded-transaction registration mutation into
 * RegisterConcludedTransactionMutation.Data and back. Data wraps an optional
 * SdkTransactionConcludedRegister, and that object must contain externalTransactionId as a string.
 * Both adapters are stateless objects whose only fields are constant name lists, and both read by
 * looping over selectName until it returns an index with no branch.
 */
package com.quavitro.conversation.sdk.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.quavitro.conversation.proguarded.MissingFieldErrors

object RegisterConcludedTransactionMutation_ResponseAdapter {

  object Data : Adapter<com.quavitro.conversation.sdk.RegisterConcludedTransactionMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("sdkTransactionConcludedRegister")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.RegisterConcludedTransactionMutation.Data {
      var _sdkTransactionConcludedRegister: com.quavitro.conversation.sdk.RegisterConcludedTransactionMutation.SdkTransactionConcludedRegister? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null here is read as null by nullable() instead of being handed to the object
          // adapter.
          0 -> _sdkTransactionConcludedRegister = SdkTransactionConcludedRegister.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.quavitro.conversation.sdk.RegisterConcludedTransactionMutation.Data(
        sdkTransactionConcludedRegister = _sdkTransactionConcludedRegister,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.RegisterConcludedTransactionMutation.Data) {
      writer.name("sdkTransactionConcludedRegister")
      // The name comes first, then the value, because JsonWriter expects each value in an object
      // to follow its name.
      SdkTransactionConcludedRegister.obj().nullable().toJson(writer, customScalarAdapters, value.sdkTransactionConcludedRegister)
    }
  }
  object SdkTransactionConcludedRegister : Adapter<com.quavitro.conversation.sdk.RegisterConcludedTransactionMutation.SdkTransactionConcludedRegister> {
    private val RESPONSE_NAMES: List<String> = listOf("externalTransactionId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.RegisterConcludedTransactionMutation.SdkTransactionConcludedRegister {
      // Nullable only while parsing; the check below turns it into the non-null model field.
      var _externalTransactionId: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _externalTransactionId = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.quavitro.conversation.sdk.RegisterConcludedTransactionMutation.SdkTransactionConcludedRegister(
        externalTransactionId = _externalTransactionId ?: throw MissingFieldErrors.missingFieldError(reader, "externalTransactionId"),
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.RegisterConcludedTransactionMutation.SdkTransactionConcludedRegister) {
      writer.name("externalTransactionId")
      // There is no null branch, because the model property cannot be null.
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.externalTransactionId)
    }
  }
}
