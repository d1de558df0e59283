/*
 * Maps the push-token registration mutation response to RegisterPushTokenMutation.Data and back.
 * The nested SdkMobilePushTokenRegister holds three strings: appId and pushToken must be present,
 * while externalId may be null or absent. Data.fromJson reaches the nested adapter through
 * obj().nullable(), and the nested toJson writes all three keys, with a JSON null for a missing
 * externalId.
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

object RegisterPushTokenMutation_ResponseAdapter {

  object Data : Adapter<com.quavitro.conversation.sdk.RegisterPushTokenMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("sdkMobilePushTokenRegister")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.RegisterPushTokenMutation.Data {
      var _sdkMobilePushTokenRegister: com.quavitro.conversation.sdk.RegisterPushTokenMutation.SdkMobilePushTokenRegister? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _sdkMobilePushTokenRegister = SdkMobilePushTokenRegister.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.quavitro.conversation.sdk.RegisterPushTokenMutation.Data(
        sdkMobilePushTokenRegister = _sdkMobilePushTokenRegister,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.RegisterPushTokenMutation.Data) {
      writer.name("sdkMobilePushTokenRegister")
      SdkMobilePushTokenRegister.obj().nullable().toJson(writer, customScalarAdapters, value.sdkMobilePushTokenRegister)
    }
  }
  object SdkMobilePushTokenRegister : Adapter<com.quavitro.conversation.sdk.RegisterPushTokenMutation.SdkMobilePushTokenRegister> {
    /**
     * The order fixes the indices: appId is 0, externalId 1 and pushToken 2, matching the branches
     * in fromJson.
     */
    private val RESPONSE_NAMES: List<String> = listOf("appId", "externalId", "pushToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.RegisterPushTokenMutation.SdkMobilePushTokenRegister {
      var _appId: String? = null
      var _externalId: String? = null
      var _pushToken: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _appId = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
          // Only externalId goes through nullable(), so an explicit null is accepted here, while
          // appId and pushToken are read with the plain adapter.
          1 -> _externalId = com.apollographql.apollo.api.StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> _pushToken = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.quavitro.conversation.sdk.RegisterPushTokenMutation.SdkMobilePushTokenRegister(
        appId = _appId ?: throw MissingFieldErrors.missingFieldError(reader, "appId"),
        externalId = _externalId,
        pushToken = _pushToken ?: throw MissingFieldErrors.missingFieldError(reader, "pushToken"),
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.RegisterPushTokenMutation.SdkMobilePushTokenRegister) {
      writer.name("appId")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.appId)
      writer.name("externalId")
      // nullable() writes a JSON null when externalId is null, so the key is still emitted.
      com.apollographql.apollo.api.StringAdapter.nullable().toJson(writer, customScalarAdapters, value.externalId)
      writer.name("pushToken")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.pushToken)
    }
  }
}
